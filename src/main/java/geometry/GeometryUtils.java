package geometry;

public final class GeometryUtils {

  /**
   * Distance from (x, y) to the farthest corner of the rectangle from (0, 0) to (width, height).
   */
  public static float farthestCornerDistance(float x, float y, float width, float height) {
    double top = Math.max(Math.hypot(x, y), Math.hypot(width - x, y));
    double bottom = Math.max(Math.hypot(x, height - y), Math.hypot(width - x, height - y));
    return (float) Math.max(top, bottom);
  }
}
