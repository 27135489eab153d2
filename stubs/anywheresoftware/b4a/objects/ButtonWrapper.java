// Stand-in for B4A's ButtonWrapper: a Button.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.Button;

public class ButtonWrapper extends TextViewWrapper<Button> {
	protected Button createView(Context context) {
		return new Button(context);
	}
}
