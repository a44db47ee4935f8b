/*
 * Shows one group of items in a two-column grid with a full-width summary card on top. newInstance
 * stores a group index and title in the arguments; setViewsAndEvents must run before init, since
 * init attaches the adapter to the recycler view found there. Data arrives as an EventBus event
 * carrying all groups: onEvent copies the group at index into list and marks it changed. reload,
 * called on visibility or on an event while visible, rebuilds the adapter after a short delay and
 * clears the flag. Tapping an item with status 1 posts that item on the default EventBus.
 */
package in.lanrelin.liveher.mall.ui.fragms;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;

import in.lanrelin.liveher.BaseFragment;
import in.lanrelin.liveher.mall.R_2;
import in.lanrelin.liveher.mall.StoreResManager;
import in.lanrelin.liveher.mall.model.UniqueListBean;
import in.lanrelin.liveher.mall.ui.adapter.UniqueFragmentAdapter;
import in.lanrelin.liveher.widget.UniqueGridSpacingItemDecoration;
import in.lanrelin.liveher.widget.dialog.DialogFactory2;
import in.lanrelin.liveher.widget.easyrecyclerview.EasyRecyclerView;
import in.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("CheckResult")
public class UniqueFragment extends BaseFragment {

    private EasyRecyclerView mRecyclerView;
    private DialogFragment dialog;
    String tag = getClass().getName();
    UniqueFragmentAdapter adapter;
    int index;
    String title;
    List<UniqueListBean.UniqueBean> list = new ArrayList<>();
    /**
     * Set when onEvent brings new data and cleared once reload has shown it, so repeated
     * visibility changes do not rebuild the same list.
     */
    boolean isChange = false;

    public static UniqueFragment newInstance(int index, String title) {
        Bundle args = new Bundle();
        args.putInt("index", index);
        args.putString("title", title);
        UniqueFragment fragment = new UniqueFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int setLayout() {
        return R_2.layout.fragment_recyclerview;
    }

    @Override
    public void setViewsAndEvents() {
        mRecyclerView = (EasyRecyclerView) findViewById(R_2.id.recyclerView);
        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        // The header at position 0 spans the full row
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With two spans per row, returning 2 gives position 0 the full row and every
                // later position 1, so items sit two to a row.
                if (position == 0) {
                    return 2;
                }
                return 1;
            }
        });
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.getRecyclerView().setHasFixedSize(true);
        mRecyclerView.setVerticalScrollBarEnabled(false);
        mRecyclerView.addItemDecoration(new UniqueGridSpacingItemDecoration());
    }

    @Override
    public void init() {
        // Missing arguments fall back to group index 1 and a title from the string resources.
        index = getArguments().getInt("index", 1);
        title = getArguments().getString("title", getString(R_2.string.mall_unique_tips_1));
        adapter = new UniqueFragmentAdapter(getContext());
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (position > -1 && adapter.getCount() >= position) {
                    UniqueListBean.UniqueBean bean = adapter.getItem(position);
                    // Only items whose status is 1 are posted; the bean object itself is the
                    // event, so subscribers receive it by its type.
                    if (bean.getStatus() == 1) {
                        EventBus.getDefault().post(bean);
                    }
                }
            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ArrayList<ArrayList<UniqueListBean.UniqueBean>> list) {
        // Ignored when there is no group at index; for example, index 2 with a two-group event
        // returns here.
        if (list == null || list.size() <= index) {
            return;
        }
        isChange = true;
        // The group's items are copied into this fragment's own list rather than keeping a
        // reference to the event's inner list.
        this.list.clear();
        this.list.addAll(list.get(index));
        // When the fragment is hidden, the new data waits for onUserVisible to call reload.
        if (getUserVisibleHint()) {
            reload();
        }
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        reload();
    }

    @Override
    public void onFirstUserVisible() {
        super.onFirstUserVisible();
        reload();
    }

    public void showdialog() {
        // Any dialog still open is dismissed before its stored reference is replaced.
        hidedialog();
        dialog = DialogFactory2.createLoadingDialog2(getActivity());
    }

    public void hidedialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void reload() {
        // Nothing is shown unless new data has arrived and the group is non-empty; this also keeps
        // get(0) in the header valid.
        if (!isChange || list == null || list.size() == 0) {
            return;
        }
        showdialog();
        // interval ticks every 500 ms and first(0L) keeps only the first tick, so the callback
        // runs once about 500 ms later; observeOn moves it to the main thread, where adapter
        // changes are allowed.
        Observable.interval(500, TimeUnit.MILLISECONDS).first(0L)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        adapter.clear();
                        adapter.addAll(list);
                        // Old headers are removed before one is added, so repeated reloads leave a
                        // single summary card.
                        adapter.removeAllHeader();
                        adapter.addHeader(new RecyclerArrayAdapter.ItemView() {

                            @Override
                            public View onCreateView(ViewGroup parent) {
                                return View.inflate(getContext(), R_2.layout.list_item_card_big, null);
                            }

                            @Override
                            public void onBindView(View view) {
                                ImageView ivDigitalIcon = (ImageView) view.findViewById(R_2.id.ivDigitalIcon);
                                // The card's icon and price come from the adapter's first item,
                                // which was filled from list just above.
                                ivDigitalIcon.setImageResource(StoreResManager.getInstance().getUniqueIcon(adapter.getAllData().get(0).getRid()));
                                TextView tvDigitalName = (TextView) view.findViewById(R_2.id.tvDigitalName);
                                tvDigitalName.setText(title);
                                TextView tvDigitalPrice = (TextView) view.findViewById(R_2.id.tvDigitalPrice);
                                tvDigitalPrice.setText(Html.fromHtml(tvDigitalPrice.getContext().getString(R_2.string.mall_unique_price, String.valueOf(adapter.getAllData().get(0).getBeans()))));
                            }
                        });
                        hidedialog();
                        isChange = false;
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });


    }
}
