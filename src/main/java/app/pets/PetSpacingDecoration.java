package app.pets;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class PetSpacingDecoration extends RecyclerView.k {
    public final int verticalSpacing;
    public final int horizontalSpacing;

    public PetSpacingDecoration(PetFragment petFragment, int spacingHorizontal, int spacingVertical) {
        this.horizontalSpacing = spacingHorizontal;
        this.verticalSpacing = spacingVertical;
    }

    @Override
    public void e(Canvas c, RecyclerView parent, RecyclerView.v state) {
    }

    @Override
    public void d(Rect outRect, View view, RecyclerView parent, RecyclerView.v state) {
        RecyclerView.m params = (RecyclerView.m) view.getLayoutParams();
        int position = params.a();

        // 设置默认margin
        outRect.set(0, 0, 0, 0);

        outRect.set(0, 0, 0, verticalSpacing);
        outRect.left = horizontalSpacing;
        outRect.right = horizontalSpacing;

    }
}
