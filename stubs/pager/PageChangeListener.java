// Stand-in for the paged grid's page listener (the JitPack-only PagerGridLayoutManager's), under the name the app uses.
package pager;

public interface PageChangeListener {
    void onPageSelected(int position);

    void onPageCountChanged(int count);
}
