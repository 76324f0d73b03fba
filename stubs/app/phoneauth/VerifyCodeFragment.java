// Stand-in for FirebaseUI's SubmitConfirmationCodeFragment (phone sign-in: code entry with a
// resend link and a countdown), only the members the app's click handler uses.
package app.phoneauth;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.norriza.art.R;

public class VerifyCodeFragment extends Fragment {
    public PhoneVerifier phoneHandler;
    public String phoneNumber;
    public TextView resendLink;
    public TextView countdownText;
    public long millisUntilFinished;
    public final Handler handler = new Handler(Looper.getMainLooper());

    /** Counts down by 500 ms; at zero the countdown hides and the resend link shows again. */
    public final Runnable countdown = new Runnable() {
        @Override
        public void run() {
            millisUntilFinished -= 500L;
            if (millisUntilFinished <= 0L) {
                millisUntilFinished = 0L;
                countdownText.setText("");
                countdownText.setVisibility(View.GONE);
                resendLink.setVisibility(View.VISIBLE);
                return;
            }
            countdownText.setText(String.format(getString(R.string.fui_resend_code_in), millisUntilFinished / 1000L + 1L));
            handler.postDelayed(this, 500L);
        }
    };

    @Override
    public void onDestroyView() {
        handler.removeCallbacks(countdown);
        super.onDestroyView();
    }
}
