package app.gif;

/**
 * The gif library's GifView styleable, as aapt generates it into pl.droidsonroids.gif.R.
 */
public final class GifStyleable {
    public static final int[] GifView = pl.droidsonroids.gif.R.styleable.GifView;
    public static final int GifView_freezesAnimation = pl.droidsonroids.gif.R.styleable.GifView_freezesAnimation;
    public static final int GifView_loopCount = pl.droidsonroids.gif.R.styleable.GifView_loopCount;
}
