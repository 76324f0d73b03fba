/*
 * Requests a set of runtime permissions and reports a map from each permission name to a granted
 * flag. getSynchronousResult is consulted first. It answers an empty request with an empty map and
 * answers at once when every permission is already held. Otherwise it returns null, so the
 * REQUEST_PERMISSIONS intent from createIntent is launched. parseResult then pairs the returned
 * names with their grant codes.
 */
package activity.result.contract;

import android.content.Intent;

import androidx.activity.ComponentActivity;

import kotlin.Pair;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;

public final class PermissionsContract extends ActivityContract {

    @Override
    public final Intent createIntent(ComponentActivity context, Object o) {
        String[] input = (String[]) o;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(input, "input");
        // The whole permission array rides as one string-array extra, under the same key that
        // parseResult reads the names back from.
        Intent intent = (new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")).putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input);
        Intrinsics.checkNotNullExpressionValue(intent, "Intent(ACTION_REQUEST_PE\u2026EXTRA_PERMISSIONS, input)");
        return intent;
    }

    @Override
    public final ResultHolder getSynchronousResult(ComponentActivity context, Object o) {
        String[] input = (String[]) o;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(input, "input");
        // An empty request is answered at once with an empty map, so no intent is ever built for it.
        if (input.length == 0) {
            Map initMap = MapsKt.emptyMap();
            return new ResultHolder(initMap);
        } else {
            // Only answer synchronously when every permission is already granted
            for (String permission : input) {
                // 0 is PackageManager.PERMISSION_GRANTED; a single permission that is not granted
                // sends the whole request through the launched intent.
                if (ContextCompat.checkSelfPermission(context, permission) != 0) {
                    return null;
                }
            }

            // The capacity from MapsKt.mapCapacity is raised to at least 16 before the map is made.
            int capacity = MapsKt.mapCapacity(input.length);
            LinkedHashMap result = new LinkedHashMap(capacity < 16 ? 16 : capacity);

            for (String permission : input) {
                // Each value is true because the loop above proved every grant; a name repeated in
                // the input ends up as one key.
                result.put(permission, true);
            }

            return new ResultHolder(result);
        }
    }

    @Override
    public final Object parseResult(int resultCode, Intent intent) {
        Map result = MapsKt.emptyMap();
        // Only -1 (Activity.RESULT_OK) with a non-null intent is parsed; anything else yields
        // an empty map.
        if (resultCode == -1 && intent != null) {
            String[] permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
            int[] grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
            // If either array is missing, the result stays empty.
            if (grantResults != null && permissions != null) {
                ArrayList grantResult = new ArrayList(grantResults.length);

                for (int code : grantResults) {
                    // Grant codes become booleans by the same rule as above, e.g. codes [0, -1]
                    // become [true, false].
                    grantResult.add(code == 0);
                }

                // Null names are dropped before pairing by position, so names [A, null, B] with
                // codes [0, -1, 0] give the map A=true, B=false.
                List permissionList = ArraysKt.filterNotNull(permissions);
                Iterator grantResultIterator = grantResult.iterator();
                Iterator permissionIterator = permissionList.iterator();
                // The smaller of the two sizes only presizes the pair list; it does not limit the
                // loop.
                int size = Math.min(CollectionsKt.collectionSizeOrDefault(permissionList, 10), CollectionsKt.collectionSizeOrDefault(grantResult, 10));
                ArrayList arrayList = new ArrayList(size);

                // Pairing stops at the shorter list, so extra names or codes are left out of the
                // map.
                while (permissionIterator.hasNext() && grantResultIterator.hasNext()) {
                    Object permissionName = permissionIterator.next();
                    Object grantResult1 = grantResultIterator.next();
                    arrayList.add(new Pair(permissionName, grantResult1));
                }

                // If a name appears twice, the later pair wins in the resulting map.
                result = MapsKt.toMap(arrayList);
            }
        }

        return result;
    }
}
