package activity.result.contract;

import android.content.Intent;

import androidx.activity.ComponentActivity;

import c2.g_2;

import cj.c_2;

import dj.f_2;
import dj.h_2;
import dj.p_2;
import dj.s_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import nj.j_2;

public final class PermissionsContract extends ActivityContract {

    @Override
    public final Intent createIntent(ComponentActivity context, Object o) {
        String[] input = (String[]) o;
        j_2.f(context, "context");
        j_2.f(input, "input");
        // The permissions go in under the same extra name that parseResult reads back.
        Intent intent = (new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")).putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input);
        j_2.e(intent, "Intent(ACTION_REQUEST_PE\u2026EXTRA_PERMISSIONS, input)");
        return intent;
    }

    @Override
    public final ResultHolder getSynchronousResult(ComponentActivity context, Object o) {
        String[] input = (String[]) o;
        j_2.f(context, "context");
        j_2.f(input, "input");
        // An empty request is answered at once with p_2.a, so no intent is ever built for it.
        if (input.length == 0) {
            Map initMap = p_2.a;
            return new ResultHolder(initMap);
        } else {
            // Only answer synchronously when every permission is already granted
            for (String permission : input) {
                // 0 counts as granted here, the same code parseResult maps to true.
                if (f0.a_2.a(context, permission) != 0) {
                    return null;
                }
            }

            // The capacity from g_2.B is raised to at least 16 before the map is made.
            int capacity = g_2.B(input.length);
            LinkedHashMap result = new LinkedHashMap(capacity < 16 ? 16 : capacity);

            for (String permission : input) {
                result.put(permission, true);
            }

            return new ResultHolder(result);
        }
    }

    @Override
    public final Object parseResult(int resultCode, Intent intent) {
        Map result = p_2.a;
        // Only -1 (Activity.RESULT_OK) with a non-null intent is parsed; anything else yields
        // p_2.a.
        if (resultCode == -1 && intent != null) {
            String[] permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
            int[] grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
            // If either array is missing, the result stays p_2.a.
            if (grantResults != null && permissions != null) {
                ArrayList grantResult = new ArrayList(grantResults.length);

                for (int code : grantResults) {
                    grantResult.add(code == 0);
                }

                ArrayList permissionList = f_2.W(permissions);
                Iterator grantResultIterator = grantResult.iterator();
                Iterator permissionIterator = permissionList.iterator();
                int size = Math.min(h_2.i0(permissionList), h_2.i0(grantResult));
                ArrayList arrayList = new ArrayList(size);

                // Pairs are matched by position and stop at the shorter list, e.g. 3 permissions
                // with 2 results give 2 entries.
                while (permissionIterator.hasNext() && grantResultIterator.hasNext()) {
                    Object permissionName = permissionIterator.next();
                    Object grantResult1 = grantResultIterator.next();
                    arrayList.add(new c_2(permissionName, grantResult1));
                }

                result = s_2.T(arrayList);
            }
        }

        return result;
    }
}
