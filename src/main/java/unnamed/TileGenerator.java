package unnamed;

import android.graphics.Bitmap;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The sequence block that cuts a bitmap into tiles of the given size, row by row,
 * the last tile of a row or column clipped to the bitmap's edge.
 */
public final class TileGenerator extends SuspendLambdaFrame {
    private final Bitmap bitmap;
    private final int width;
    private final int height;
    private YieldScope scope;
    private int x;
    private int y;

    public TileGenerator(Bitmap bitmap, int width, int height, Continuation completion) {
        super(completion);
        this.bitmap = bitmap;
        this.width = width;
        this.height = height;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        TileGenerator generator = new TileGenerator(bitmap, width, height, completion);
        generator.scope = (YieldScope) value;
        return generator;
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        int right = bitmap.getWidth();
        int bottom = bitmap.getHeight();
        if (y >= bottom || right == 0) {
            return Unit.INSTANCE;
        }
        Tile tile = new Tile(x, y, Math.min(width, right - x), Math.min(height, bottom - y));
        x += width;
        if (x >= right) {
            x = 0;
            y += height;
        }
        return scope.yield(this, tile);
    }
}
