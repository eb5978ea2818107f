/*
 * Feeds a RecyclerView of pet cells. The owner assigns items and itemSelectionListener after
 * construction; each bound cell gets the fixed width and height given to the constructor, its
 * image, title and VIP badge, and a click listener that reads itemSelectionListener only when
 * tapped.
 */
package app.pets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.vallera.hellopets.R;

import java.util.ArrayList;
import java.util.List;

public class PetAdapter extends RecyclerView.Adapter<PetAdapter.PetViewHolder> {

    /**
     * Used to inflate each cell layout.
     */
    public Context context;
    /**
     * Replaced wholesale by the owner; changing it after the adapter is attached needs a notify
     * call before the RecyclerView shows the change.
     */
    public List<ItemData> items;
    /**
     * PetItemClickListener casts this to PetFragment, so any other implementation throws
     * ClassCastException on the first tap; while null, taps do nothing.
     */
    public ItemSelectionListener itemSelectionListener;
    public int itemWidth;
    public int itemSpacing;
    public int itemHeight;

    /**
     * Parameter order is width, height, spacing, unlike the field order.
     */
    public PetAdapter(Context context, int itemWidth, int itemHeight, int itemSpacing) {
        this.itemHeight = itemHeight;
        this.itemWidth = itemWidth;
        this.context = context;
        this.itemSpacing = itemSpacing;
        this.items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public PetViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the cell itself.
        return new PetViewHolder(LayoutInflater.from(context).inflate(R.layout.item_pet, parent, false));
    }

    /**
     * Gives the cell its size, image, title, VIP mark and click handler.
     */
    @Override
    public void onBindViewHolder(PetViewHolder holder, int position) {
        ItemData item = items.get(position);
        // Size is set on every bind, because a recycled view may come from any position.
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        params.width = itemWidth;
        params.height = itemHeight;
        holder.itemView.setLayoutParams(params);
        holder.bigImage.setActualImageResource(item.imageResId);
        holder.titleView.setText(item.title);
        // GONE rather than INVISIBLE, so non-VIP cells reserve no room for the badge.
        holder.vipImage.setVisibility(item.isVip ? View.VISIBLE : View.GONE);
        // A new listener is made on each bind and keeps the bind-time position, which indexes the
        // sound arrays when tapped.
        holder.itemView.setOnClickListener(new PetItemClickListener(this, item, position));
    }

    /**
     * No methods; implementers are only held and cast back by the click listener.
     */
    public interface ItemSelectionListener {

    }

    public static class ItemData {
        public int imageResId;
        public String title;
        public boolean isVip;
    }

    public class PetViewHolder extends RecyclerView.ViewHolder {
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
