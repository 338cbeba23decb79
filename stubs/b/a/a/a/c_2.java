// Stand-in for the crash reporting entry point: plain, only logs.
package b.a.a.a;

import android.content.Context;
import android.util.Log;
import com.b.a.a_2;

public class c_2 {
    public static void a(Context context, a_2... kits) {
        Log.i("CrashReporting", "start with " + kits.length + " kit(s)");
    }
}
