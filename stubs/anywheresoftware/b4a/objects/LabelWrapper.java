// Stand-in for B4A's LabelWrapper: a TextView.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.TextView;

public class LabelWrapper extends TextViewWrapper<TextView> {
	protected TextView createView(Context context) {
		return new TextView(context);
	}
}
