// Stand-in for androidx.activity.result.contract.ActivityResultContract under the name the copied
// lambda h_2 uses: only its synchronous result holder (SynchronousResult, value).
package contract;

public final class ResultContract {
    private ResultContract() {
    }

    public static final class ResultHolder {
        public final Object value;

        public ResultHolder(Object value) {
            this.value = value;
        }
    }
}
