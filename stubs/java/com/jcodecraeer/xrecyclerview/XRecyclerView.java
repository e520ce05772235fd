// Stand-in for the XRecyclerView library (com.jcodecraeer.xrecyclerview, not served on Maven Central): only the members this app calls.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView with pull-to-refresh and load-more. Load-more fires when the list, longer than
 * the screen, is scrolled to its last item; refresh fires when the list is pulled down at its top
 * (or through refresh()). Each stays busy until refreshComplete() / loadMoreComplete(). Header
 * views, when added, come before the adapter's items.
 */
public class XRecyclerView extends RecyclerView {
    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    private final List<View> headers = new ArrayList<>();
    private LoadingListener loadingListener;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private boolean refreshing;
    private boolean loadingMore;
    private boolean noMore;
    private float downY = -1;

    public XRecyclerView(@NonNull Context context) {
        super(context);
    }

    public XRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public XRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setLoadingListener(LoadingListener listener) {
        this.loadingListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        this.pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        this.loadingMoreEnabled = enabled;
        if (!enabled) {
            loadingMore = false;
        }
    }

    /** Looks only: the stand-in draws no progress indicator. */
    public void setRefreshProgressStyle(int style) {
    }

    /** Looks only. */
    public void setLoadingMoreProgressStyle(int style) {
    }

    /** Refreshes as a pull at the top would, if pull refresh is enabled and none is running. */
    public void refresh() {
        if (pullRefreshEnabled && !refreshing && loadingListener != null) {
            refreshing = true;
            loadingListener.onRefresh();
        }
    }

    public void refreshComplete() {
        refreshing = false;
        setNoMore(false);
    }

    public void loadMoreComplete() {
        loadingMore = false;
    }

    /** True stops load-more until it is set false again (or a refresh completes). */
    public void setNoMore(boolean noMore) {
        // The real widget also switches its load-more footer to a no-more state. This stub has no
        // footer, so only the flag changes.
        this.noMore = noMore;
        loadingMore = false;
    }

    public void addHeaderView(View view) {
        headers.add(view);
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        // Unlike the real XRecyclerView, which always wraps the adapter to add its own refresh
        // header and load-more footer, this stub wraps it only when header views were added. With
        // none, the adapter is set as it is.
        super.setAdapter(adapter == null || headers.isEmpty() ? adapter : new HeaderAdapter(adapter));
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = canScrollVertically(-1) ? -1 : e.getY();
        } else if (e.getActionMasked() == MotionEvent.ACTION_UP) {
            if (downY >= 0 && !canScrollVertically(-1) && e.getY() - downY > getHeight() / 6f) {
                refresh();
            }
            downY = -1;
        }
        return super.onTouchEvent(e);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        checkLoadMore();
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) {
            checkLoadMore();
        }
    }

    private void checkLoadMore() {
        LayoutManager layoutManager = getLayoutManager();
        Adapter<?> adapter = getAdapter();
        if (!loadingMoreEnabled || loadingMore || noMore || refreshing || loadingListener == null
                || layoutManager == null || adapter == null) {
            return;
        }
        int count = adapter.getItemCount();
        if (count == 0 || layoutManager.getChildCount() == 0 || count <= layoutManager.getChildCount()) {
            return;
        }
        int lastPosition = 0;
        for (int i = 0; i < layoutManager.getChildCount(); i++) {
            lastPosition = Math.max(lastPosition, getChildAdapterPosition(layoutManager.getChildAt(i)));
        }
        if (lastPosition >= count - 1) {
            loadingMore = true;
            loadingListener.onLoadMore();
        }
    }

    /** Puts the header views before the wrapped adapter's items. */
    private class HeaderAdapter extends Adapter<ViewHolder> {
        private static final int HEADER_TYPE = -10000;
        private final Adapter<ViewHolder> inner;

        @SuppressWarnings("unchecked")
        HeaderAdapter(Adapter<?> inner) {
            this.inner = (Adapter<ViewHolder>) inner;
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyItemRangeChanged(positionStart + headers.size(), itemCount);
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
                    notifyItemRangeChanged(positionStart + headers.size(), itemCount, payload);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart + headers.size(), itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart + headers.size(), itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    for (int i = 0; i < itemCount; i++) {
                        notifyItemMoved(fromPosition + headers.size() + i, toPosition + headers.size() + i);
                    }
                }
            });
        }

        @Override
        public int getItemViewType(int position) {
            if (position < headers.size()) {
                return HEADER_TYPE - position;
            }
            return inner.getItemViewType(position - headers.size());
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType <= HEADER_TYPE && viewType > HEADER_TYPE - headers.size()) {
                View header = headers.get(HEADER_TYPE - viewType);
                if (header.getLayoutParams() == null) {
                    header.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
                return new ViewHolder(header) {
                };
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            if (position >= headers.size()) {
                inner.onBindViewHolder(holder, position - headers.size());
            }
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
            if (position >= headers.size()) {
                inner.onBindViewHolder(holder, position - headers.size(), payloads);
            }
        }

        @Override
        public int getItemCount() {
            return headers.size() + inner.getItemCount();
        }
    }
}
