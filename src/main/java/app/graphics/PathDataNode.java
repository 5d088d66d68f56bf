/*
 * Represents one SVG-style path command letter with its float arguments, and replays arrays of
 * such commands onto an android Path. addToPath walks the nodes in order and carries the current
 * point, the last control point and the sub-path start from node to node. That carried state lets
 * relative commands, smooth curves and closes resolve against what came before. The params of one
 * node may hold several repeated argument groups, which are read in steps sized by the command.
 * Arc commands go to drawArc, which turns them into cubic Bezier segments.
 */
package app.graphics;

import android.graphics.Path;
import android.util.Log;

public final class PathDataNode {
    /**
     * addToPath reads this array in groups of 7, 6, 4, 2 or 1 floats depending on type, so its
     * length should be a multiple of that group size.
     */
    public final float[] params;
    /**
     * Uppercase letters take absolute coordinates and lowercase letters are offsets from the
     * current point, as addToPath applies them.
     */
    public char type;

    public static void addToPath(PathDataNode[] pathDataNodes, Path path) {
        // current point, last control point and start of the current sub-path
        float[] state = new float[6];
        // Starting at 'm' means a leading S/s or T/t finds no earlier curve, so its first control
        // point is the current point.
        char previousType = 'm';
        for (int i = 0; i < pathDataNodes.length; i++) {
            PathDataNode pathDataNode = pathDataNodes[i];
            char type = pathDataNode.type;
            float currentX = state[0];
            float currentY = state[1];
            float controlX = state[2];
            float controlY = state[3];
            float startX = state[4];
            float startY = state[5];
            int step;
            // Group size per command: an arc takes 7 floats (rx, ry, rotation, large-arc flag,
            // sweep flag, x, y), a cubic takes 6, Q/q/S/s take 4, H/V take 1, and everything else
            // takes 2, including M, L and T.
            switch (type) {
                case 'A':
                case 'a':
                    step = 7;
                    break;
                case 'C':
                case 'c':
                    step = 6;
                    break;
                case 'H':
                case 'V':
                case 'h':
                case 'v':
                    step = 1;
                    break;
                case 'Q':
                case 'S':
                case 'q':
                case 's':
                    step = 4;
                    break;
                case 'Z':
                case 'z':
                    // Close ends the sub-path and moves back to its recorded start, resetting both
                    // the current and control points there. It then falls through to a step of 2,
                    // and with empty params the inner loop runs zero times.
                    path.close();
                    path.moveTo(startX, startY);
                    currentX = startX;
                    controlX = startX;
                    currentY = startY;
                    controlY = startY;
                    // fall through
                default:
                    step = 2;
                    break;
            }
            float[] params = pathDataNode.params;
            for (int index = 0; index < params.length; index += step) {
                switch (type) {
                    case 'A':
                        // The end point comes from params 5 and 6, and the control point collapses
                        // onto it.
                        drawArc(path, currentX, currentY, params[index + 5], params[index + 6], params[index + 0], params[index + 1], params[index + 2], params[index + 3] != 0.0f, params[index + 4] != 0.0f);
                        currentX = params[index + 5];
                        currentY = params[index + 6];
                        controlX = currentX;
                        controlY = currentY;
                        break;
                    case 'a':
                        drawArc(path, currentX, currentY, params[index + 5] + currentX, params[index + 6] + currentY, params[index + 0], params[index + 1], params[index + 2], params[index + 3] != 0.0f, params[index + 4] != 0.0f);
                        currentX += params[index + 5];
                        currentY += params[index + 6];
                        controlX = currentX;
                        controlY = currentY;
                        break;
                    case 'C':
                        path.cubicTo(params[index + 0], params[index + 1], params[index + 2], params[index + 3], params[index + 4], params[index + 5]);
                        currentX = params[index + 4];
                        currentY = params[index + 5];
                        controlX = params[index + 2];
                        controlY = params[index + 3];
                        break;
                    case 'c':
                        path.rCubicTo(params[index + 0], params[index + 1], params[index + 2], params[index + 3], params[index + 4], params[index + 5]);
                        // Relative control and end points become absolute by adding the current
                        // point, so the control must be computed before currentX and currentY
                        // advance.
                        controlX = params[index + 2] + currentX;
                        controlY = params[index + 3] + currentY;
                        currentX += params[index + 4];
                        currentY += params[index + 5];
                        break;
                    case 'H':
                        path.lineTo(params[index + 0], currentY);
                        currentX = params[index + 0];
                        break;
                    case 'h':
                        path.rLineTo(params[index + 0], 0.0f);
                        currentX += params[index + 0];
                        break;
                    case 'V':
                        path.lineTo(currentX, params[index + 0]);
                        currentY = params[index + 0];
                        break;
                    case 'v':
                        path.rLineTo(0.0f, params[index + 0]);
                        currentY += params[index + 0];
                        break;
                    case 'L':
                        path.lineTo(params[index + 0], params[index + 1]);
                        currentX = params[index + 0];
                        currentY = params[index + 1];
                        break;
                    case 'l':
                        path.rLineTo(params[index + 0], params[index + 1]);
                        currentX += params[index + 0];
                        currentY += params[index + 1];
                        break;
                    case 'M':
                        currentX = params[index + 0];
                        currentY = params[index + 1];
                        // Only the first pair in an M node moves the pen and records the sub-path
                        // start that Z returns to. Later pairs are drawn as lines, as in SVG path
                        // data.
                        if (index > 0) {
                            path.lineTo(currentX, currentY);
                        } else {
                            path.moveTo(currentX, currentY);
                            startX = currentX;
                            startY = currentY;
                        }
                        break;
                    case 'm':
                        currentX += params[index + 0];
                        currentY += params[index + 1];
                        // The offsets are added into currentX and currentY before the branch, so
                        // startX and startY record the absolute position even for a relative move.
                        if (index > 0) {
                            path.rLineTo(params[index + 0], params[index + 1]);
                        } else {
                            path.rMoveTo(params[index + 0], params[index + 1]);
                            startX = currentX;
                            startY = currentY;
                        }
                        break;
                    case 'Q':
                        path.quadTo(params[index + 0], params[index + 1], params[index + 2], params[index + 3]);
                        controlX = params[index + 0];
                        controlY = params[index + 1];
                        currentX = params[index + 2];
                        currentY = params[index + 3];
                        break;
                    case 'q':
                        path.rQuadTo(params[index + 0], params[index + 1], params[index + 2], params[index + 3]);
                        controlX = params[index + 0] + currentX;
                        controlY = params[index + 1] + currentY;
                        currentX += params[index + 2];
                        currentY += params[index + 3];
                        break;
                    case 'S': {
                        // first control point is the reflection of the previous cubic one
                        float reflectedX = currentX;
                        float reflectedY = currentY;
                        // The reflection applies only after a cubic command. For example, current
                        // (10,10) with last control (8,6) gives a first control point of (12,14).
                        if (previousType == 'c' || previousType == 's' || previousType == 'C' || previousType == 'S') {
                            reflectedY = currentY * 2.0f - controlY;
                            reflectedX = currentX * 2.0f - controlX;
                        }
                        path.cubicTo(reflectedX, reflectedY, params[index + 0], params[index + 1], params[index + 2], params[index + 3]);
                        controlX = params[index + 0];
                        controlY = params[index + 1];
                        currentX = params[index + 2];
                        currentY = params[index + 3];
                        break;
                    }
                    case 's': {
                        float reflectedDx = 0.0f;
                        float reflectedDy = 0.0f;
                        // The same reflection expressed as an offset from the current point:
                        // (10,10) with control (8,6) gives (2,4).
                        if (previousType == 'c' || previousType == 's' || previousType == 'C' || previousType == 'S') {
                            reflectedDy = currentY - controlY;
                            reflectedDx = currentX - controlX;
                        }
                        path.rCubicTo(reflectedDx, reflectedDy, params[index + 0], params[index + 1], params[index + 2], params[index + 3]);
                        controlX = params[index + 0] + currentX;
                        controlY = params[index + 1] + currentY;
                        currentX += params[index + 2];
                        currentY += params[index + 3];
                        break;
                    }
                    case 'T': {
                        // control point is the reflection of the previous quadratic one
                        float reflectedX = currentX;
                        float reflectedY = currentY;
                        // A smooth quadratic reflects only the control point of a preceding
                        // quadratic; otherwise the control point equals the current point, so the
                        // curve degenerates to a line.
                        if (previousType == 'q' || previousType == 't' || previousType == 'Q' || previousType == 'T') {
                            reflectedX = currentX * 2.0f - controlX;
                            reflectedY = currentY * 2.0f - controlY;
                        }
                        path.quadTo(reflectedX, reflectedY, params[index + 0], params[index + 1]);
                        // The reflected point is kept as the control point so that a chain of T
                        // commands keeps reflecting.
                        controlY = reflectedY;
                        controlX = reflectedX;
                        currentX = params[index + 0];
                        currentY = params[index + 1];
                        break;
                    }
                    case 't': {
                        float reflectedDx = 0.0f;
                        float reflectedDy = 0.0f;
                        if (previousType == 'q' || previousType == 't' || previousType == 'Q' || previousType == 'T') {
                            reflectedDx = currentX - controlX;
                            reflectedDy = currentY - controlY;
                        }
                        path.rQuadTo(reflectedDx, reflectedDy, params[index + 0], params[index + 1]);
                        // The offset is turned back into an absolute control point so that a
                        // following t or T can reflect it.
                        controlX = reflectedDx + currentX;
                        controlY = reflectedDy + currentY;
                        currentX += params[index + 0];
                        currentY += params[index + 1];
                        break;
                    }
                    default:
                        break;
                }
                // This is set per group, so the second and later groups of an S or T node see
                // their own letter and chain smoothly.
                previousType = type;
            }
            // The updated points are written back so the next node continues from where this one
            // ended.
            state[0] = currentX;
            state[1] = currentY;
            state[2] = controlX;
            state[3] = controlY;
            state[4] = startX;
            state[5] = startY;
            previousType = pathDataNodes[i].type;
        }
    }

    public PathDataNode(char type, float[] params) {
        this.type = type;
        this.params = params;
    }

    public PathDataNode(PathDataNode pathDataNode) {
        this.type = pathDataNode.type;
        float[] fArr = pathDataNode.params;
        // The params array is duplicated, so later changes to the copy's values do not reach the
        // source node.
        this.params = java.util.Arrays.copyOf(fArr, fArr.length);
    }

    /**
     * Approximates an elliptical arc with cubic Bezier segments.
     */
    public static void drawArc(Path path, float startX, float startY, float endX, float endY, float radiusX, float radiusY, float rotation, boolean largeArc, boolean sweep) {
        // Rotating the endpoints by minus the rotation angle and dividing by the radii turns the
        // ellipse into a unit circle, where the centre follows from circle geometry.
        double radians = Math.toRadians(rotation);
        double cos = Math.cos(radians);
        double sin = Math.sin(radians);
        double x0 = startX;
        double y0 = startY;
        double rx = radiusX;
        // end points mapped into the unit circle space of the ellipse
        double x0p = (y0 * sin + x0 * cos) / rx;
        double ry = radiusY;
        double y0p = (y0 * cos + -startX * sin) / ry;
        double y1 = endY;
        double x1p = (y1 * sin + endX * cos) / rx;
        double y1p = (y1 * cos + -endX * sin) / ry;
        double dx = x0p - x1p;
        double dy = y0p - y1p;
        double midX = (x0p + x1p) / 2.0d;
        double midY = (y0p + y1p) / 2.0d;
        double distanceSq = dy * dy + dx * dx;
        // Identical endpoints define no arc, so nothing is added to the path.
        if (distanceSq == 0.0d) {
            Log.w("PathParser", " Points are coincident");
            return;
        }
        // With radius 1 and chord length d, 1/d² − 1/4 times d² equals 1 − d²/4. Its root times
        // (dx, dy) therefore gives the offset of the centre from the chord midpoint. A negative
        // value means the chord is longer than the diameter 2.
        double discriminant = 1.0d / distanceSq - 0.25d;
        if (discriminant < 0.0d) {
            Log.w("PathParser", "Points are too far apart " + distanceSq);
            // The radii are scaled by the chord length over just under 2, so the retry sees a
            // chord slightly shorter than the diameter. For example, distanceSq 16 gives
            // 4/1.99999, or about 2.00001.
            float scale = (float) (Math.sqrt(distanceSq) / 1.99999d);
            drawArc(path, startX, startY, endX, endY, radiusX * scale, radiusY * scale, rotation, largeArc, sweep);
            return;
        }
        double root = Math.sqrt(discriminant);
        double offsetX = dx * root;
        double offsetY = root * dy;
        double centerX;
        double centerY;
        // The two candidate centres lie on either side of the chord: equal flags pick one side and
        // differing flags pick the other.
        if (largeArc == sweep) {
            centerX = midX - offsetY;
            centerY = midY + offsetX;
        } else {
            centerX = midX + offsetY;
            centerY = midY - offsetX;
        }
        double startAngle = Math.atan2(y0p - centerY, x0p - centerX);
        double sweepAngle = Math.atan2(y1p - centerY, x1p - centerX) - startAngle;
        // A raw difference whose sign disagrees with the sweep flag is corrected by a full turn.
        // For example, −π/2 with sweep true becomes 3π/2.
        if (sweep != (sweepAngle >= 0.0d)) {
            if (sweepAngle > 0.0d) {
                sweepAngle -= 6.283185307179586d;
            } else {
                sweepAngle += 6.283185307179586d;
            }
        }
        // The centre is mapped back out of unit space by scaling it by the radii and then rotating
        // it by the rotation angle.
        double scaledCenterX = centerX * rx;
        double scaledCenterY = centerY * ry;
        double rotatedCenterX = scaledCenterX * cos - scaledCenterY * sin;
        double rotatedCenterY = scaledCenterY * cos + scaledCenterX * sin;
        // Each segment covers at most a quarter of π, that is 45 degrees. For example, a sweep of
        // 3π/2 gives ceil(6) = 6 segments of π/4.
        int segments = (int) Math.ceil(Math.abs(sweepAngle * 4.0d / 3.141592653589793d));
        double cosRotation = Math.cos(radians);
        double sinRotation = Math.sin(radians);
        double cosStart = Math.cos(startAngle);
        double sinStart = Math.sin(startAngle);
        double negativeRx = -rx;
        double negativeRxCos = negativeRx * cosRotation;
        double rySin = ry * sinRotation;
        // This is the derivative of the ellipse point at the start angle, the tangent along which
        // the first control point is placed.
        double derivativeX = negativeRxCos * sinStart - rySin * cosStart;
        double negativeRxSin = negativeRx * sinRotation;
        double ryCos = ry * cosRotation;
        double derivativeY = cosStart * ryCos + sinStart * negativeRxSin;
        double anglePerSegment = sweepAngle / segments;
        double angle = startAngle;
        // cubicTo starts at the path's last point, while the control points are computed from
        // pointX and pointY. The path must therefore already be at (startX, startY) when this is
        // called.
        double pointX = x0;
        double pointY = y0;
        for (int i = 0; i < segments; i++) {
            double nextAngle = angle + anglePerSegment;
            double sinNext = Math.sin(nextAngle);
            double cosNext = Math.cos(nextAngle);
            double nextX = rx * cosRotation * cosNext + rotatedCenterX - rySin * sinNext;
            double nextY = ryCos * sinNext + (rx * sinRotation * cosNext + rotatedCenterY);
            double nextDerivativeX = negativeRxCos * sinNext - rySin * cosNext;
            double nextDerivativeY = cosNext * ryCos + sinNext * negativeRxSin;
            double delta = nextAngle - angle;
            double tan = Math.tan(delta / 2.0d);
            // alpha scales the tangents for a cubic that approximates an arc of angle delta. The
            // first control point steps forward along the start tangent and the second steps back
            // along the end tangent.
            double alpha = (Math.sqrt(tan * 3.0d * tan + 4.0d) - 1.0d) * Math.sin(delta) / 3.0d;
            path.rLineTo(0.0f, 0.0f);
            path.cubicTo((float) (derivativeX * alpha + pointX), (float) (derivativeY * alpha + pointY), (float) (nextX - alpha * nextDerivativeX), (float) (nextY - alpha * nextDerivativeY), (float) nextX, (float) nextY);
            // The end point and tangent of this segment become the start of the next one.
            angle = nextAngle;
            derivativeY = nextDerivativeY;
            derivativeX = nextDerivativeX;
            pointX = nextX;
            pointY = nextY;
        }
    }
}
