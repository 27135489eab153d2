// Stand-in for B4A's PanelWrapper: a BALayout that views are added to.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;

import anywheresoftware.b4a.BALayout;

public class PanelWrapper extends ViewWrapper<BALayout> {
	protected BALayout createView(Context context) {
		return new BALayout(context);
	}

	public void AddView(View view, int left, int top, int width, int height) {
		getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
	}
}
