package app.graphics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Path;
import android.graphics.RectF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PathDataNodeTest {

    private static PathDataNode n(char type, float... params) {
        return new PathDataNode(type, params);
    }

    private static RectF bounds(PathDataNode... nodes) {
        Path path = new Path();
        PathDataNode.addToPath(nodes, path);
        RectF rect = new RectF();
        path.computeBounds(rect, true);
        return rect;
    }

    @Test
    public void addToPath_drawsCurvesArcsAndCloses() {
        // S reflects the C's second control point (10,-10) about (10,0) to (10,10): the curve dips below 0.
        assertTrue(bounds(n('M', 0, 0), n('C', 0, 0, 10, -10, 10, 0), n('S', 20, 0, 20, 0)).bottom > 4f);
        // Half circle of radius 10 from (0,0) to (20,0), swept over the top.
        RectF arc = bounds(n('M', 0, 0), n('A', 10, 10, 0, 0, 1, 20, 0));
        assertEquals(0f, arc.left, 0.01f);
        assertEquals(20f, arc.right, 0.01f);
        assertEquals(-10f, arc.top, 0.01f);
        // Z goes back to the sub-path start (10,10), so the relative arc runs from there to (0,10).
        assertEquals(0f, bounds(n('M', 10, 10), n('L', 20, 10), n('Z'), n('a', 5, 5, 0, 0, 1, -10, 0)).left, 0.01f);
    }
}
