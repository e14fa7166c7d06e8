/*
 * Adapter for Harvest5ItemBean lists that chooses a holder class per item by reflection.
 * getAdapterItemViewType maps each item's cssid string to a small view type. getViewHolder then
 * loads the class named Harvest5ViewHolder plus that type, falling back to a header holder or to
 * the default-cssid holder. A full bind pushes the sign, class name, module data, subscribe
 * visibility and video listener into the holder around initView and setData. A bind that carries
 * payloads only refreshes the item's subscription state.
 */
package com.zenbefen.android.factory.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.zenbefen.android.factory.bean.Harvest5ItemBean;
import com.zenbefen.android.factory.listeners.OnClickEffectiveListener;
import com.zenbefen.android.factory.views.Harvest5BaseHolder;
import com.zenbefen.android.factory.views.smartrefresh.adapter.BaseSimpleSmartRecyclerAdapter;
import com.zenbefen.android.util.ConvertUtils;

import java.lang.reflect.Constructor;
import java.util.List;
import java.util.Map;

public class ModHarvestStyle5Adapter extends BaseSimpleSmartRecyclerAdapter<Harvest5ItemBean, Harvest5BaseHolder> {
    private boolean showSubscribeTextView = true;
    private OnClickEffectiveListener listener;
    /**
     * View type returned for column-head items without a cssid. It selects
     * Harvest5ViewHolderHeader when no Harvest5ViewHolder10000 class exists.
     */
    private int headerCssid = 10000;
    /**
     * Suffix of the holder class used when no class matches the view type. It defaults to 1, and
     * only the five-argument constructor changes it.
     */
    private int defaultCssId = 1;
    private Map<String, String> module_data;
    private String sign;
    private boolean isUseNewStyle = false;
    private String className;

    public ModHarvestStyle5Adapter(Context context, Map<String, String> module_data, String sign, String className) {
        super(context);
        this.module_data = module_data;
        this.sign = sign;
        this.className = className;
    }

    public ModHarvestStyle5Adapter(Context context, Map<String, String> module_data, String sign, String className, int defaultCssId) {
        super(context);
        this.module_data = module_data;
        this.sign = sign;
        this.className = className;
        this.defaultCssId = defaultCssId;
    }

    public ModHarvestStyle5Adapter(Context context, Map<String, String> module_data, String sign, String className, boolean isUseNewStyle) {
        this(context, module_data, sign, className);
        this.isUseNewStyle = isUseNewStyle;
    }

    /**
     * Passed with the item position to every holder on full bind. It may be null if never set.
     */
    public void setVideoPlayListener(OnClickEffectiveListener listener) {
        this.listener = listener;
    }

    public void setShowSubscribeTextView(boolean showSubscribe) {
        this.showSubscribeTextView = showSubscribe;
    }

    @Override
    public Harvest5BaseHolder getViewHolder(View view) {
        return new Harvest5BaseHolder(mContext, view);
    }

    @Override
    public int getAdapterItemViewType(int position) {
        Harvest5ItemBean itemBean = items.get(position);
        // Items with an empty cssid get the header type when they are column heads and type 0
        // otherwise.
        if (TextUtils.isEmpty(itemBean.getCssid())) {
            return itemBean.isColumnHead() ? headerCssid : 0;
        }

        // cssid 1, 2 and 4 share type 1, cssid 3 gives 2, cssid 5 gives 3, and every other value
        // gives 0. For example, cssid "4" is built by Harvest5ViewHolder1.
        int cssId = ConvertUtils.toInt(itemBean.getCssid());
        if (cssId == 2 || cssId == 1) {
            return 1;
        } else if (cssId == 3) {
            return 2;
        } else if (cssId == 5) {
            return 3;
        } else if (cssId == 4) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public Harvest5BaseHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        return getViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(Harvest5BaseHolder holder, int position, List<Object> payloads) {
        // Header and footer positions are left to the base adapter. Empty payloads mean a full
        // bind. Any payload updates only the subscription data, using the position shifted by the
        // header count from getStart.
        int start = getStart();
        if (!isHeader(position) && !isFooter(position)) {
            if (payloads.isEmpty()) {
                onBindViewHolder(holder, position);
            } else {
                holder.setSubscribeData(items.get(position - start));
            }
        }
    }

    @Override
    public void onBindViewHolder(Harvest5BaseHolder holder, int position, boolean isItem) {
        super.onBindViewHolder(holder, position, isItem);
        onBindViewHolderAction(holder, position);
    }

    /**
     * The setter order matters: the holder receives its sign, class name and subscribe flag before
     * initView, and its cssid, module data and image size before setData, then resetView and the
     * listener. An exception is only printed, which can leave the holder partly bound.
     */
    public void onBindViewHolderAction(Harvest5BaseHolder holder, int position) {
        try {
            Harvest5ItemBean itemBean = items.get(position);
            holder.setSign(sign);
            holder.setClassName(className);
            holder.setShowSubscribeTextView(showSubscribeTextView);
            holder.initView();
            holder.setCssid(itemBean.getCssid());
            holder.setModuleData(module_data);
            holder.setImageSize();
            holder.setData(itemBean);
            holder.resetView();
            holder.setVideoListener(listener, position);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * For view type 2, Harvest5ViewHolder2 is tried first. For the header type, a missing class
     * falls back to Harvest5ViewHolderHeader, with the extra boolean constructor argument when the
     * new style is on. Any holder still null becomes Harvest5ViewHolder plus defaultCssId, which
     * itself returns null if that class cannot be built.
     */
    public Harvest5BaseHolder getViewHolder(ViewGroup parent, int viewType) {
        Harvest5BaseHolder holder = (Harvest5BaseHolder) getInstance("com.zenbefen.android.factory.views.Harvest5ViewHolder" + viewType,
                new Class[]{Context.class, ViewGroup.class}, new Object[]{mContext, parent});
        if (holder == null && viewType == headerCssid) {
            if (this.isUseNewStyle) {
                holder = (Harvest5BaseHolder) getInstance("com.zenbefen.android.factory.views.Harvest5ViewHolderHeader",
                        new Class[]{Context.class, ViewGroup.class, boolean.class}, new Object[]{mContext, parent, isUseNewStyle});
            } else {
                holder = (Harvest5BaseHolder) getInstance("com.zenbefen.android.factory.views.Harvest5ViewHolderHeader",
                        new Class[]{Context.class, ViewGroup.class}, new Object[]{mContext, parent});
            }
        }
        holder = (Harvest5BaseHolder) (holder == null ? getInstance("com.zenbefen.android.factory.views.Harvest5ViewHolder" + defaultCssId,
                new Class[]{Context.class, ViewGroup.class}, new Object[]{mContext, parent}) : holder);
        return holder;
    }

    /**
     * Loads the class by name and calls its public constructor that matches classTypes exactly. A
     * missing class, a missing constructor or a throwing constructor only prints the stack trace
     * and yields null.
     */
    public Object getInstance(String className, Class[] classTypes, Object[] objects) {
        try {
            Class baseClass = Class.forName(className);
            Constructor constructor = baseClass.getConstructor(classTypes);
            return constructor.newInstance(objects);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
