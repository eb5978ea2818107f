/*
 * Adds the same spacing around every grid cell, whatever its position: horizontalSpacing on both
 * left and right and verticalSpacing below, nothing above. With 11 units per side, adjacent cells
 * sit 22 apart and outer cells 11 from the edge.
 */
package app.pets;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class PetSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int verticalSpacing;
    public final int horizontalSpacing;

    public PetSpacingDecoration(PetFragment petFragment, int spacingHorizontal, int spacingVertical) {
        this.horizontalSpacing = spacingHorizontal;
        this.verticalSpacing = spacingVertical;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        int position = params.getViewLayoutPosition();

        // 设置默认margin
        outRect.set(0, 0, 0, 0);

        // This second set replaces the reset above; left and right are then filled in separately.
        outRect.set(0, 0, 0, verticalSpacing);
        outRect.left = horizontalSpacing;
        outRect.right = horizontalSpacing;

    }
}
