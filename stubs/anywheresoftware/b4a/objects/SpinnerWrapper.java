// Stand-in for B4A's SpinnerWrapper: a Spinner over a list of strings.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

public class SpinnerWrapper extends ViewWrapper<Spinner> {
	protected Spinner createView(Context context) {
		Spinner spinner = new Spinner(context);
		spinner.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item));
		return spinner;
	}

	@SuppressWarnings("unchecked")
	public void Add(String item) {
		((ArrayAdapter<String>) getObject().getAdapter()).add(item);
	}

	public int getSelectedIndex() {
		return getObject().getSelectedItemPosition();
	}

	public void setSelectedIndex(int index) {
		getObject().setSelection(index);
	}
}
