package app.reveal;

/**
 * Center and radius of a circular reveal; a radius of Float.MAX_VALUE means fully revealed.
 */
public final class RevealInfo {
  public float centerX;
  public float centerY;
  public float radius;

  public RevealInfo() {}

  public RevealInfo(RevealInfo other) {
    this.centerX = other.centerX;
    this.centerY = other.centerY;
    this.radius = other.radius;
  }
}
