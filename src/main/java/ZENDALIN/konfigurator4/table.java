/*
 * Shows rows of strings in a ListView under a LinearLayout header, both placed inside one panel.
 * _initialize must run first: it creates the row list, the zeroed column widths, the row height,
 * and the list with its adapter. _addtoactivity then places the panel, and _setheader and
 * _setcolumnswidths build and size the header cells. The methods that change _data call
 * notifyDataSetChanged afterwards, and TableAdapter.getView builds or reuses a row of cells,
 * tagging each cell with its current position so a click reports the row it now shows.
 */
package ZENDALIN.konfigurator4;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

/**
 * A table of text cells: a header row above a list of rows. Only the rows on screen have views,
 * so 1001 rows load at once. A tap on a cell raises EventName_CellClick(Col, Row) on the caller.
 */
public class table {
public BA ba;
public Object _callback = null;
public String _eventname = "";
public int _numberofcolumns = 0;
public anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
public LinearLayout _header = null;
public ListView _listview = null;
/**
 * One array per row, each the copy made by _addrow; getView indexes it by list position and
 * column.
 */
public java.util.ArrayList<String[]> _data = null;
/**
 * All zero after _initialize; row cells reread it on every getView, while header cells take new
 * widths only in _setcolumnswidths.
 */
public int[] _columnwidths = null;
public int _rowheight = 0;
public String  _initialize(BA _ba,Object _vcallback,String _veventname,int _vnumberofcolumns) throws Exception{
ba = _ba;
_callback = _vcallback;
_eventname = _veventname;
_numberofcolumns = _vnumberofcolumns;
_data = new java.util.ArrayList<String[]>();
_columnwidths = new int[_numberofcolumns];
// 30 dp scaled by screen density, e.g. 60 px at density 2; the header gets this height and the
// list gets the rest of the panel.
_rowheight = (int) (30*anywheresoftware.b4a.keywords.Common.Density);
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl.Initialize(ba,"");
_header = new LinearLayout(ba.context);
_header.setBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
_listview = new ListView(ba.context);
_listview.setAdapter(new TableAdapter());
return "";
}
public String  _addtoactivity(anywheresoftware.b4a.objects.ActivityWrapper _act,int _left,int _top,int _width,int _height) throws Exception{
_act.AddView((View)(_pnl.getObject()),_left,_top,_width,_height);
_pnl.AddView(_header,(int) (0),(int) (0),_width,_rowheight);
// The list starts one row height down and fills the remaining height, e.g. a 400 px panel with 60
// px rows gives the list 340 px.
_pnl.AddView(_listview,(int) (0),_rowheight,_width,(int) (_height-_rowheight));
return "";
}
public String  _setheader(String[] _values) throws Exception{
_header.removeAllViews();
// Reads exactly _numberofcolumns values, so a shorter array throws; header cells pass row -1 so
// they get no click listener.
for (int _i = 0; _i < _numberofcolumns; _i++) {
_header.addView(_createcell(_values[_i],_i,-1));
}
return "";
}
public String  _setcolumnswidths(int[] _widths) throws Exception{
// Keeps the caller's array itself, and it needs at least as many entries as the header has cells.
_columnwidths = _widths;
for (int _i = 0; _i < _header.getChildCount(); _i++) {
_header.getChildAt(_i).setLayoutParams(new LinearLayout.LayoutParams(_columnwidths[_i],_rowheight));
}
((BaseAdapter) _listview.getAdapter()).notifyDataSetChanged();
return "";
}
public String  _clearall() throws Exception{
_data.clear();
((BaseAdapter) _listview.getAdapter()).notifyDataSetChanged();
return "";
}
public String  _addrow(String[] _values) throws Exception{
// Stores a copy so the caller can reuse its array for the next row without changing this one.
_data.add(_values.clone());
((BaseAdapter) _listview.getAdapter()).notifyDataSetChanged();
return "";
}
public String  _jumptorow(int _row) throws Exception{
_listview.setSelection(_row);
return "";
}
/**
 * Changes one cell, both in the row's data and on screen.
 */
public String  _setvalue(int _col,int _row,String _value) throws Exception{
// Writes into the stored copy; visible rows show the new text once notifyDataSetChanged makes the
// list rebind them.
_data.get(_row)[_col] = _value;
((BaseAdapter) _listview.getAdapter()).notifyDataSetChanged();
return "";
}
/**
 * A header cell has row -1 and raises nothing.
 */
public TextView  _createcell(String _text,final int _col,final int _row) throws Exception{
final TextView _lbl = new TextView(ba.context);
_lbl.setText(_text);
_lbl.setSingleLine(true);
_lbl.setLayoutParams(new LinearLayout.LayoutParams(_columnwidths[_col],_rowheight));
if (_row>=0) {
_lbl.setOnClickListener(new View.OnClickListener() {
public void onClick(View _v) {
// Reads the row from the label's tag at click time, not a captured value, because recycled rows
// are retagged with their new position; the captured column stays valid since column order never
// changes.
ba.raiseEvent(_v,_eventname+"_cellclick",_col,(int) (_lbl.getTag()));
}
});
}
return _lbl;
}
private class TableAdapter extends BaseAdapter {
public int getCount() {
return _data.size();
}
public Object getItem(int _position) {
return _data.get(_position);
}
public long getItemId(int _position) {
return _position;
}
public View getView(int _position,View _convertview,ViewGroup _parent) {
// A recycled row already holds its cells and click listeners, so cells are created only for a new
// row.
LinearLayout _row = (LinearLayout) _convertview;
try {
if (_row==null) {
_row = new LinearLayout(ba.context);
for (int _i = 0; _i < _numberofcolumns; _i++) {
// The position here only makes the cell clickable; the tag set below supplies the row that events
// report.
_row.addView(_createcell("",_i,_position));
}
}
for (int _i = 0; _i < _numberofcolumns; _i++) {
TextView _lbl = (TextView) _row.getChildAt(_i);
_lbl.setTag(_position);
_lbl.setText(_data.get(_position)[_i]);
// Width is reapplied on every bind, so rows built before _setcolumnswidths pick up the current
// widths.
_lbl.setLayoutParams(new LinearLayout.LayoutParams(_columnwidths[_i],_rowheight));
}
} catch (Exception e) {
// getView cannot throw checked exceptions, so a failure from _createcell is wrapped in an
// unchecked one.
throw new RuntimeException(e);
}
return _row;
}
}
}
