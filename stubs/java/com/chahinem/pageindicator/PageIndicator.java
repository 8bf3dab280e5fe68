// Stand-in for com.chahinem:pageindicator (PageIndicator view): the library is served by no reachable registry.
package com.chahinem.pageindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** A row of dots, one per item of the attached RecyclerView, the current one drawn filled. */
public class PageIndicator extends View {
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private RecyclerView recyclerView;
  private int current;

  public PageIndicator(Context context) {
    this(context, null);
  }

  public PageIndicator(Context context, @Nullable AttributeSet attrs) {
    // XML attributes reach only View here and the dot colour is fixed, unlike the library, which
    // takes its dot colours and sizes from styled attributes.
    super(context, attrs);
    paint.setColor(0xFF888888);
  }

  public void attachTo(@NonNull RecyclerView recyclerView) {
    this.recyclerView = recyclerView;
    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
        RecyclerView.LayoutManager lm = rv.getLayoutManager();
        if (lm instanceof LinearLayoutManager) {
          int position = ((LinearLayoutManager) lm).findFirstCompletelyVisibleItemPosition();
          if (position != RecyclerView.NO_POSITION && position != current) {
            current = position;
            invalidate();
          }
        }
      }
    });
    invalidate();
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int size = (int) (8 * getResources().getDisplayMetrics().density);
    setMeasuredDimension(resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec),
        resolveSize(size * 2, heightMeasureSpec));
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (recyclerView == null || recyclerView.getAdapter() == null) {
      return;
    }
    int count = recyclerView.getAdapter().getItemCount();
    float radius = getHeight() / 4f;
    float step = radius * 3;
    float start = (getWidth() - step * (count - 1)) / 2f;
    for (int i = 0; i < count; i++) {
      paint.setStyle(i == current ? Paint.Style.FILL : Paint.Style.STROKE);
      canvas.drawCircle(start + i * step, getHeight() / 2f, radius, paint);
    }
  }
}
