// Stand-in for B4A's TextViewWrapper: the text, gravity and text size of a TextView.
package anywheresoftware.b4a.objects;

import android.widget.TextView;

public abstract class TextViewWrapper<T extends TextView> extends ViewWrapper<T> {
	public void setText(CharSequence text) {
		getObject().setText(text);
	}

	public String getText() {
		return getObject().getText().toString();
	}

	public void setGravity(int gravity) {
		getObject().setGravity(gravity);
	}

	public void setTextSize(float size) {
		getObject().setTextSize(size);
	}
}
