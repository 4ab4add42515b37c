// Stand-in for the host library's base activity of the screens.
package base;

import android.app.Activity;

public class ConsentTask extends Activity {
}
