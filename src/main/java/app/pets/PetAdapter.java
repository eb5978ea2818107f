package app.pets;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.vallera.hellopets.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid adapter for one pet's sound items. The item count is the size of items, which callers
 * replace with a whole list.
 */
public class PetAdapter extends RecyclerView.d_2<PetAdapter.PetViewHolder> {

    public Context context;
    public List<ItemData> items;
    public ItemSelectionListener itemSelectionListener;
    public int itemWidth;
    public int itemSpacing;
    public int itemHeight;

    /**
     * items starts empty, so the count is 0 until a list is assigned. itemSpacing is stored
     * exactly as passed.
     */
    public PetAdapter(Context context, int itemWidth, int itemHeight, int itemSpacing) {
        this.itemHeight = itemHeight;
        this.itemWidth = itemWidth;
        this.context = context;
        this.itemSpacing = itemSpacing;
        this.items = new ArrayList<>();
    }

    @Override
    public int a() {
        return items.size();
    }

    /**
     * Has no methods of its own. The click handler casts it to PetFragment, so that is the only
     * type it accepts.
     */
    public interface ItemSelectionListener {

    }

    public static class ItemData {
        public int imageResId;
        public String title;
        /**
         * Marks items that need a subscription before they can be played.
         */
        public boolean isVip;
    }

    /**
     * Looks up the four child views by id once per holder.
     */
    public class PetViewHolder extends RecyclerView.y {
        public SimpleDraweeView bigImage;
        public ImageView vipImage;
        public LottieAnimationView lottieView;
        public TextView titleView;

        public PetViewHolder(View itemView) {
            super(itemView);
            bigImage = itemView.findViewById(R.id.item_big_img);
            vipImage = itemView.findViewById(R.id.item_vip_img);
            lottieView = itemView.findViewById(R.id.item_lottie);
            titleView = itemView.findViewById(R.id.item_tv);
        }
    }
}
