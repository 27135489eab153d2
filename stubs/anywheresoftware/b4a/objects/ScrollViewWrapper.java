// Stand-in for B4A's ScrollViewWrapper: a ScrollView holding one panel of a given height.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
	protected ScrollView createView(Context context) {
		return new ScrollView(context);
	}

	public void Initialize(BA ba, int innerHeight) {
		Initialize(ba, "");
		getObject().addView(new BALayout(ba.context), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, innerHeight));
	}

	public PanelWrapper getPanel() {
		return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), getObject().getChildAt(0));
	}

	public void ScrollToNow(int y) {
		getObject().scrollTo(0, y);
	}
}
