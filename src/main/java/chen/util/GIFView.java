package chen.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.view.View;

/**
 * Plays a GIF resource: each draw shows the frame for the time passed since the first draw, then
 * asks for the next draw. When the GIF can't be decoded, nothing is drawn.
 */
public class GIFView extends View {
	private Movie movie;
	private long start;

	public GIFView(Context context, int resId) {
		super(context);
		movie = Movie.decodeStream(context.getResources().openRawResource(resId));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (movie == null) {
			return;
		}
		long now = SystemClock.uptimeMillis();
		if (start == 0) {
			start = now;
		}
		int duration = movie.duration() > 0 ? movie.duration() : 1000;
		movie.setTime((int) ((now - start) % duration));
		movie.draw(canvas, 0, 0);
		invalidate();
	}
}
