/*
 * Hooks a RecyclerArrayAdapter reports its data changes to, so a paging helper can tell a full
 * page from the last one. addData receives how many rows were added, clear that the list was
 * emptied.
 */
package in.lanrelin.liveher.widget.easyrecyclerview.adapter;

public interface EventDelegate {

    void addData(int length);

    void clear();
}
