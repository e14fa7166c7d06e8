/*
 * Lists SpecialBean items, each as a rounded image with a title below it. Tapping an item opens
 * ModSpecialStyle5Detail1 for this sign, passing the item's id, title, column id and column name.
 * Image width, height and corner radius are computed once in the constructor from the screen width
 * and the module configuration, then applied to every bound image.
 */
package com.zenbefen.android.factory.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenbefen.android.factory.bean.SpecialBean;
import com.zenbefen.android.factory.listeners.OnClickEffectiveListener;
import com.zenbefen.android.factory.modspecial5.R;
import com.zenbefen.android.factory.ui.views.imageview.RoundImageView;
import com.zenbefen.android.factory.util.ConfigureUtils;
import com.zenbefen.android.factory.util.Go2Util;
import com.zenbefen.android.factory.util.Util;
import com.zenbefen.android.factory.util.ui.ImageLoaderUtil;
import com.zenbefen.android.factory.variable.Variable;
import com.zenbefen.android.factory.views.recyclerview.adapter.BaseSimpleRecycleAdapter;
import com.zenbefen.android.factory.views.recyclerview.adapter.RVBaseViewHolder;
import com.zenbefen.android.util.ConvertUtils;

import java.util.HashMap;
import java.util.Map;

public class ModSpecialStyle5ListAdapter extends BaseSimpleRecycleAdapter<RVBaseViewHolder> {
    private Context mContext;
    private Map<String, String> module_data;
    private int picWidth, picHeight, picRadius;
    private float specialListImageScale;
    private String sign;

    public ModSpecialStyle5ListAdapter(Context context, String sign) {
        super(context);
        mContext = context;
        this.sign = sign;
        module_data = ConfigureUtils.getModuleData(sign);
        // The image spans the screen width minus Util.toDip(30). Its height is that width times
        // specialListImageScale, which defaults to 0.362, so a width of 1000 gives a height of
        // 362, truncated by the int cast.
        picWidth = Variable.WIDTH - Util.toDip(30);
        specialListImageScale = ConvertUtils.toFloat(ConfigureUtils.getMultiValue(module_data, "attrs/specialListImageScale", "0.362"));
        picHeight = (int) (picWidth * specialListImageScale);
        picRadius = getRadius();
    }

    @Override
    public RVBaseViewHolder getViewHolder(View view) {
        return new RVBaseViewHolder(view);
    }

    @Override
    public RVBaseViewHolder onCreateViewHolder(ViewGroup parent, int type, boolean isItem) {
        // Inflated with a null parent, so the item root's layout_* attributes are not applied by
        // the RecyclerView.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.special5_list_item, null);
        return new RVBaseViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RVBaseViewHolder holder, int position, boolean isItem) {
        super.onBindViewHolder(holder, position, isItem);
        // The items list must hold SpecialBean objects, or this cast throws during binding.
        final SpecialBean bean = (SpecialBean) items.get(position);
        RoundImageView imageView = (RoundImageView) holder.retrieveView(R.id.special5_list_indexpic);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
        // Layout params are created only when the view has none. In both cases width and height
        // are overwritten with the precomputed size on every bind.
        if (params == null) {
            params = new ConstraintLayout.LayoutParams(picWidth, picHeight);
        }
        params.width = picWidth;
        params.height = picHeight;
        imageView.setLayoutParams(params);
        imageView.setCornerRadius(picRadius);
        ImageLoaderUtil.loadingImg(mContext, bean.getImgUrl(), imageView);
        holder.setTextView(R.id.special5_list_title, bean.getTitle());
        holder.itemView.setOnClickListener(new OnClickEffectiveListener() {
            @Override
            public void onClickEffective(View v) {
                // The map's values become the query parameters that Go2Util.join adds to the
                // detail page link for this sign.
                Map<String, String> map = new HashMap<>();
                map.put("id", bean.getId());
                map.put("title", bean.getTitle());
                map.put("column_id", bean.getColumn_id());
                map.put("column_name", bean.getColumn_name());
                Go2Util.goTo(mContext, Go2Util.join(sign, "ModSpecialStyle5Detail1", map), "", "", null);
            }
        });
    }


    private int getRadius() {
        // The configured radian is read in dp and converted to pixels. The default "0" gives
        // square corners.
        int radius = ConvertUtils.toInt(ConfigureUtils.getMultiValue(module_data, "attrs/_listStyleSet/0/indexPicRadian", "0"));
        return Util.dip2px(radius);
    }

}
