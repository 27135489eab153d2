// Stand-in for B4A's ViewWrapper: a view whose click raises <event>_click, placed and sized
// through its BALayout.LayoutParams.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/**
 * Initialize wraps the view from createView, and position and size go into BALayout.LayoutParams,
 * which are made as zeros when the view has none. Only _click gets a listener here, while B4A also
 * wires _longclick.
 */
public abstract class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	public static int lastId;
	protected BA ba;

	protected abstract T createView(Context context);

	public void Initialize(BA ba, String eventName) {
		setObject(createView(ba.context));
		innerInitialize(ba, eventName.toLowerCase(BA.cul));
	}

	public void innerInitialize(final BA ba, final String eventName) {
		this.ba = ba;
		if (ba.subExists(eventName + "_click"))
			getObject().setOnClickListener(v -> ba.raiseEvent(v, eventName + "_click"));
	}

	private ViewGroup.LayoutParams layoutParams() {
		if (getObject().getLayoutParams() == null)
			getObject().setLayoutParams(new BALayout.LayoutParams(0, 0, 0, 0));
		return getObject().getLayoutParams();
	}

	public void setLeft(int left) {
		((BALayout.LayoutParams) layoutParams()).left = left;
		getObject().requestLayout();
	}

	public void setTop(int top) {
		((BALayout.LayoutParams) layoutParams()).top = top;
		getObject().requestLayout();
	}

	public void setWidth(int width) {
		layoutParams().width = width;
		getObject().requestLayout();
	}

	public void setHeight(int height) {
		layoutParams().height = height;
		getObject().requestLayout();
	}

	public int getWidth() {
		return layoutParams().width;
	}

	public int getHeight() {
		return layoutParams().height;
	}

	public void setVisible(boolean visible) {
		getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public boolean getVisible() {
		return getObject().getVisibility() == View.VISIBLE;
	}

	public void setColor(int color) {
		getObject().setBackgroundColor(color);
	}

	public void setEnabled(boolean enabled) {
		getObject().setEnabled(enabled);
	}

	public boolean getEnabled() {
		return getObject().isEnabled();
	}

	public void setTag(Object tag) {
		getObject().setTag(tag);
	}

	public Object getTag() {
		return getObject().getTag();
	}
}
