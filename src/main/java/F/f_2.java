/*
 * Holds one path command, which is a letter plus a flat list of numeric arguments, and replays
 * arrays of such commands onto an android.graphics.Path. It follows SVG path-data rules for M, L,
 * H, V, C, S, Q, T, A and Z, in both absolute and relative case. toPath walks the nodes in order
 * and carries three things from one node to the next: the current point, the last control point
 * and the subpath start, so nodes must be given in drawing order. Elliptical arcs go through
 * arcTo, which turns each arc into cubic Bézier segments on the same Path.
 */
package F;

import android.graphics.Path;
import android.util.Log;

import app.teacher.util.l_2;

public final class f_2 {

    /**
     * Tag for the warnings arcTo logs when the endpoints coincide or the radii are too small to
     * span them.
     */
    private static final String LOG_TAG = "PathParser";
    /**
     * Command letter; upper case means absolute coordinates and lower case means relative ones,
     * and toPath dispatches on it.
     */
    public char type;
    /**
     * All of the command's arguments, back to back. toPath reads them in groups whose size depends
     * on type, for example 6 per C, so a C node with 12 values draws two curves.
     */
    public final float[] params;

    public f_2(char type, float[] params) {
        this.type = type;
        this.params = params;
    }

    /**
     * Copy constructor: keeps the letter and gets its argument array from l_2.f, given the source
     * array and its full length.
     */
    public f_2(f_2 copy) {
        this.type = copy.type;
        this.params = l_2.f(copy.params, copy.params.length);
    }

    /**
     * Approximates an elliptical arc with cubic Bézier segments.
     */
    public static void arcTo(Path path, float startX, float startY, float endX, float endY,
            float radiusX, float radiusY, float xAxisRotation, boolean largeArcFlag, boolean sweepFlag) {
        // The next lines rotate both endpoints by minus the x-axis rotation and divide by the
        // radii. This maps the ellipse onto a unit circle so the centre can be found with circle
        // geometry; x0,y0 is the start and x1,y1 the end in that space.
        double thetaD = Math.toRadians(xAxisRotation);
        double cosTheta = Math.cos(thetaD);
        double sinTheta = Math.sin(thetaD);
        double e1x = startX;
        double e1y = startY;
        double a = radiusX;
        double x0 = (e1y * sinTheta + e1x * cosTheta) / a;
        double b = radiusY;
        double y0 = (e1y * cosTheta + -startX * sinTheta) / b;
        double endYd = endY;
        double x1 = (endYd * sinTheta + endX * cosTheta) / a;
        double y1 = (endYd * cosTheta + -endX * sinTheta) / b;
        double difX = x0 - x1;
        double difY = y0 - y1;
        double xm = (x0 + x1) / 2.0;
        double ym = (y0 + y1) / 2.0;
        // Squared chord length between the mapped endpoints; zero means start and end coincide,
        // and the arc is dropped without drawing anything.
        double dist = difY * difY + difX * difX;
        if (dist == 0.0) {
            Log.w(LOG_TAG, " Points are coincident");
            return;
        }
        // On a unit circle the centre lies sqrt(1 - d²/4) from the chord midpoint. So 1/d² - 1/4
        // going negative means the chord is longer than the diameter 2 and no circle with these
        // radii fits.
        double discOverNot = 1.0 / dist - 0.25;
        if (discOverNot < 0.0) {
            Log.w(LOG_TAG, "Points are too far apart ".concat(String.valueOf(dist)));
            // Scales both radii just past the minimum and retries. For a mapped chord of length 4
            // (dist 16) the factor is 4/1.99999, about 2.00001, which makes the new mapped chord
            // 1.99999 long, so the recursive call passes this check.
            float radiusMul = (float) (Math.sqrt(dist) / 1.99999);
            arcTo(path, startX, startY, endX, endY, radiusX * radiusMul, radiusY * radiusMul, xAxisRotation,
                    largeArcFlag, sweepFlag);
            return;
        }
        // s times the chord length gives the midpoint-to-centre distance; the centre sits along
        // the chord's perpendicular (-difY, difX) scaled by s.
        double s = Math.sqrt(discOverNot);
        double sdx = difX * s;
        double sdy = s * difY;
        double cx;
        double cy;
        // Equal flags put the centre on one side of the chord and unequal flags on the other,
        // which picks the one of the two possible circles that gives the requested large or small
        // arc.
        if (largeArcFlag == sweepFlag) {
            cx = xm - sdy;
            cy = ym + sdx;
        } else {
            cx = xm + sdy;
            cy = ym - sdx;
        }
        // Start angle and raw sweep around the centre in unit-circle space; as the difference of
        // two atan2 results, the sweep lies strictly between -2π and 2π.
        double eta1 = Math.atan2(y0 - cy, x0 - cx);
        double sweep = Math.atan2(y1 - cy, x1 - cx) - eta1;
        // If the sweep's sign disagrees with sweepFlag, a full turn is added or removed so that
        // positive sweep goes with sweepFlag true; a raw -π/2 with sweepFlag true becomes 3π/2.
        if (sweepFlag != (sweep >= 0.0)) {
            if (sweep > 0.0) {
                sweep -= 6.283185307179586;
            } else {
                sweep += 6.283185307179586;
            }
        }
        // Maps the centre back to path space by scaling with the radii and then rotating by the
        // x-axis rotation, undoing the transform applied to the endpoints.
        double scaledCx = cx * a;
        double scaledCy = cy * b;
        double centerX = scaledCx * cosTheta - scaledCy * sinTheta;
        double centerY = scaledCy * cosTheta + scaledCx * sinTheta;
        // At most a quarter π of sweep per cubic, rounded up: a sweep of π gives 4 segments and
        // 1.1π gives 5, keeping each segment short enough for a close fit.
        int segments = (int) Math.ceil(Math.abs(sweep * 4.0 / 3.141592653589793));
        double cosTheta2 = Math.cos(thetaD);
        double sinTheta2 = Math.sin(thetaD);
        double cosEta1 = Math.cos(eta1);
        double sinEta1 = Math.sin(eta1);
        // ep1x, ep1y is the derivative of the rotated ellipse point (a·cosη, b·sinη) at the start
        // angle; it sets the direction of the first control point.
        double negA = -a;
        double negACos = negA * cosTheta2;
        double bSin = b * sinTheta2;
        double ep1x = negACos * sinEta1 - bSin * cosEta1;
        double negASin = negA * sinTheta2;
        double bCos = b * cosTheta2;
        double ep1y = cosEta1 * bCos + sinEta1 * negASin;
        // Every segment spans the same angle, so each pass below gets the same delta and alpha.
        double anglePerSegment = sweep / segments;
        // Each pass ends at angle eta2: e2 is the point on the rotated ellipse there and ep2 its
        // derivative.
        for (int i = 0; i < segments; i++) {
            double eta2 = eta1 + anglePerSegment;
            double sinEta2 = Math.sin(eta2);
            double cosEta2 = Math.cos(eta2);
            double e2x = a * cosTheta2 * cosEta2 + centerX - bSin * sinEta2;
            double e2y = bCos * sinEta2 + (a * sinTheta2 * cosEta2 + centerY);
            double ep2x = negACos * sinEta2 - bSin * cosEta2;
            double ep2y = cosEta2 * bCos + sinEta2 * negASin;
            double delta = eta2 - eta1;
            double t = Math.tan(delta / 2.0);
            // Control-point length factor for a cubic that approximates an elliptical arc of angle
            // delta: sin(delta)·(sqrt(4 + 3·tan²(delta/2)) - 1)/3. For delta = π/2, tan is 1 and
            // alpha is (√7 - 1)/3, about 0.549.
            double alpha = (Math.sqrt(t * 3.0 * t + 4.0) - 1.0) * Math.sin(delta) / 3.0;
            path.rLineTo(0.0f, 0.0f);
            // The curve starts from the Path's current point, so the caller must already be at
            // startX, startY. The control points step alpha along the tangent out of e1 and back
            // along the tangent into e2.
            path.cubicTo((float) (ep1x * alpha + e1x), (float) (ep1y * alpha + e1y), (float) (e2x - alpha * ep2x),
                    (float) (e2y - alpha * ep2y), (float) e2x, (float) e2y);
            // This segment's end point and tangent become the start point and tangent of the next
            // segment.
            eta1 = eta2;
            ep1y = ep2y;
            ep1x = ep2x;
            e1x = e2x;
            e1y = e2y;
        }
    }

    /**
     * Replays the commands of the given nodes onto the path.
     */
    public static void toPath(f_2[] parserMode, Path outPath) {
        // Previous command letter, used only to decide whether S, s, T and t mirror the last
        // control point; starting as 'm' means a leading smooth curve mirrors nothing.
        char prevCmd = 'm';
        // State carried between nodes: slots 0-1 hold the current point, 2-3 the last control
        // point and 4-5 the start of the current subpath. It is copied into locals for each node
        // and written back when that node's arguments run out.
        float[] current = new float[6];
        for (f_2 node : parserMode) {
            char cmd = node.type;
            float currentX = current[0];
            float currentY = current[1];
            float ctrlX = current[2];
            float ctrlY = current[3];
            float moveX = current[4];
            float moveY = current[5];
            int i = 0;
            // Arguments per group for this letter; a node holding several groups draws its command
            // repeatedly. Letters not listed keep the default of 2, and since no branch below
            // matches them they draw nothing.
            int incrementAmt = 2;
            switch (cmd) {
                case 'A':
                case 'a':
                    incrementAmt = 7;
                    break;
                case 'C':
                case 'c':
                    incrementAmt = 6;
                    break;
                case 'H':
                case 'V':
                case 'h':
                case 'v':
                    incrementAmt = 1;
                    break;
                case 'L':
                case 'M':
                case 'T':
                case 'l':
                case 'm':
                case 't':
                    incrementAmt = 2;
                    break;
                case 'Q':
                case 'S':
                case 'q':
                case 's':
                    incrementAmt = 4;
                    break;
                // Z closes the contour, puts the pen back at the subpath start and parks the
                // control point there, so the next relative command is measured from that start.
                case 'Z':
                case 'z':
                    outPath.close();
                    currentX = moveX;
                    currentY = moveY;
                    ctrlX = moveX;
                    ctrlY = moveY;
                    outPath.moveTo(currentX, currentY);
                    break;
            }
            // Consumes params one group at a time; once i reaches the end, the else branch saves
            // the state and leaves.
            while (true) {
                float[] params = node.params;
                if (i < params.length) {
                    if (cmd == 'A') {
                        float[] params2 = node.params;
                        int i2 = i + 5;
                        float f = params2[i2];
                        int i3 = i + 6;
                        // Arc arguments per group: rx, ry, x-axis rotation, large-arc flag, sweep
                        // flag, then the end point at offsets 5 and 6; each flag counts as set
                        // when non-zero.
                        arcTo(outPath, currentX, currentY, f, params2[i3], params2[i], params2[i + 1], params2[i + 2], params2[i + 3] != 0.0f, params2[i + 4] != 0.0f);
                        currentX = node.params[i2];
                        currentY = node.params[i3];
                        // An arc leaves no control point of its own, so ctrl is parked at the
                        // arc's end.
                        ctrlX = currentX;
                        ctrlY = currentY;
                    } else if (cmd != 'C') {
                        if (cmd == 'H') {
                            // H and V replace one coordinate and keep the other from the current
                            // point, while h and v add an offset to it.
                            outPath.lineTo(params[i], currentY);
                            currentX = node.params[i];
                        } else if (cmd != 'Q') {
                            if (cmd == 'V') {
                                outPath.lineTo(currentX, params[i]);
                                currentY = node.params[i];
                            } else if (cmd != 'a') {
                                if (cmd != 'c') {
                                    if (cmd == 'h') {
                                        outPath.rLineTo(params[i], 0.0f);
                                        currentX += node.params[i];
                                    } else if (cmd != 'q') {
                                        if (cmd == 'v') {
                                            outPath.rLineTo(0.0f, params[i]);
                                            currentY += node.params[i];
                                        } else if (cmd == 'L') {
                                            int i4 = i + 1;
                                            outPath.lineTo(params[i], params[i4]);
                                            currentX = node.params[i];
                                            currentY = node.params[i4];
                                        } else if (cmd != 'M') {
                                            if (cmd == 'S') {
                                                // Smooth cubic: after a cubic, the first control
                                                // point is the last control point mirrored through
                                                // the current point; otherwise it is the current
                                                // point itself. With current (10, 10) and control
                                                // (8, 6) the mirror is (12, 14).
                                                float currentY2 = currentY;
                                                float currentX2 = currentX;
                                                if (prevCmd == 'c' || prevCmd == 's' || prevCmd == 'C' || prevCmd == 'S') {
                                                    currentY2 = (currentY2 * 2.0f) - ctrlY;
                                                    currentX2 = (currentX2 * 2.0f) - ctrlX;
                                                }
                                                float currentY3 = currentY2;
                                                float currentX3 = currentX2;
                                                float[] params3 = node.params;
                                                int i5 = i + 1;
                                                int i6 = i + 2;
                                                int i7 = i + 3;
                                                outPath.cubicTo(currentX3, currentY3, params3[i], params3[i5], params3[i6], params3[i7]);
                                                // The stored control point is this curve's second
                                                // one, the first pair of the group, so a following S
                                                // mirrors it.
                                                float ctrlX2 = node.params[i];
                                                ctrlY = node.params[i5];
                                                float f2 = node.params[i6];
                                                currentY = node.params[i7];
                                                ctrlX = ctrlX2;
                                                currentX = f2;
                                            } else if (cmd != 'T') {
                                                if (cmd == 'l') {
                                                    int i8 = i + 1;
                                                    outPath.rLineTo(params[i], params[i8]);
                                                    currentX += node.params[i];
                                                    currentY += node.params[i8];
                                                } else if (cmd != 'm') {
                                                    if (cmd == 's') {
                                                        // Relative smooth cubic: the mirrored control point,
                                                        // as an offset, is current minus last control.
                                                        // Current (10, 10) and control (8, 6) give (2, 4),
                                                        // and with no preceding cubic the offset is zero.
                                                        float ctrlPointX = 0.0f;
                                                        float ctrlPointY = 0.0f;
                                                        if (prevCmd == 'c' || prevCmd == 's' || prevCmd == 'C' || prevCmd == 'S') {
                                                            ctrlPointX = currentX - ctrlX;
                                                            ctrlPointY = currentY - ctrlY;
                                                        }
                                                        float[] params4 = node.params;
                                                        int i9 = i + 1;
                                                        int i10 = i + 2;
                                                        int i11 = i + 3;
                                                        outPath.rCubicTo(ctrlPointX, ctrlPointY, params4[i], params4[i9], params4[i10], params4[i11]);
                                                        // Control and current points are kept absolute, so
                                                        // the offsets are added to the current point as it
                                                        // was before this curve.
                                                        float ctrlX3 = currentX + node.params[i];
                                                        ctrlY = currentY + node.params[i9];
                                                        float f3 = currentX;
                                                        currentX = node.params[i10] + f3;
                                                        currentY = node.params[i11] + currentY;
                                                        ctrlX = ctrlX3;
                                                    } else if (cmd == 't') {
                                                        // Relative smooth quadratic uses the same mirroring
                                                        // after a quadratic. The mirrored point is stored
                                                        // absolute as the new control, so a chain of t
                                                        // commands keeps mirroring.
                                                        float ctrlPointX2 = 0.0f;
                                                        float ctrlPointY2 = 0.0f;
                                                        if (prevCmd == 'q' || prevCmd == 't' || prevCmd == 'Q' || prevCmd == 'T') {
                                                            ctrlPointX2 = currentX - ctrlX;
                                                            ctrlPointY2 = currentY - ctrlY;
                                                        }
                                                        float[] params5 = node.params;
                                                        int i12 = i + 1;
                                                        outPath.rQuadTo(ctrlPointX2, ctrlPointY2, params5[i], params5[i12]);
                                                        float ctrlX4 = currentX + ctrlPointX2;
                                                        ctrlY = currentY + ctrlPointY2;
                                                        currentX += node.params[i];
                                                        currentY += node.params[i12];
                                                        ctrlX = ctrlX4;
                                                    }
                                                } else {
                                                    // The first pair of m moves and marks the subpath
                                                    // start that Z returns to; any further pairs in the
                                                    // same node draw relative lines.
                                                    float dx = params[i];
                                                    currentX += dx;
                                                    float dy = params[i + 1];
                                                    currentY += dy;
                                                    if (i > 0) {
                                                        outPath.rLineTo(dx, dy);
                                                    } else {
                                                        outPath.rMoveTo(dx, dy);
                                                        moveX = currentX;
                                                        moveY = currentY;
                                                    }
                                                }
                                            } else {
                                                // Absolute smooth quadratic: after a quadratic,
                                                // mirror the last control point through the current
                                                // point, otherwise use the current point. The point
                                                // used is stored so the next T mirrors it.
                                                float ctrlPointX3 = currentX;
                                                float ctrlPointY3 = currentY;
                                                if (prevCmd == 'q' || prevCmd == 't' || prevCmd == 'Q' || prevCmd == 'T') {
                                                    ctrlPointX3 = (2.0f * currentX) - ctrlX;
                                                    ctrlPointY3 = (2.0f * currentY) - ctrlY;
                                                }
                                                float[] params6 = node.params;
                                                int i13 = i + 1;
                                                outPath.quadTo(ctrlPointX3, ctrlPointY3, params6[i], params6[i13]);
                                                ctrlX = ctrlPointX3;
                                                ctrlY = ctrlPointY3;
                                                currentX = node.params[i];
                                                currentY = node.params[i13];
                                            }
                                        } else {
                                            // Like m but absolute: the first pair moves and sets
                                            // the subpath start, and later pairs draw lines.
                                            currentX = params[i];
                                            int i14 = i + 1;
                                            currentY = params[i14];
                                            if (i > 0) {
                                                outPath.lineTo(currentX, currentY);
                                            } else {
                                                outPath.moveTo(currentX, currentY);
                                                moveX = currentX;
                                                moveY = currentY;
                                            }
                                        }
                                    } else {
                                        // Relative quadratic: control and end are offsets from the
                                        // current point, and the control is stored absolute for a
                                        // following t.
                                        float[] params7 = node.params;
                                        int i15 = i + 1;
                                        int i16 = i + 2;
                                        int i17 = i + 3;
                                        outPath.rQuadTo(params7[i], params7[i15], params7[i16], params7[i17]);
                                        float ctrlX5 = currentX + node.params[i];
                                        ctrlY = currentY + node.params[i15];
                                        currentX += node.params[i16];
                                        currentY += node.params[i17];
                                        ctrlX = ctrlX5;
                                    }
                                } else {
                                    float[] params10 = node.params;
                                    int i18 = i + 1;
                                    int i19 = i + 2;
                                    int i20 = i + 3;
                                    int i31 = i + 4;
                                    int i32 = i + 5;
                                    outPath.rCubicTo(params10[i], params10[i18], params10[i19], params10[i20], params10[i31], params10[i32]);
                                    // The second control point, at offsets 2 and 3, is the one a
                                    // following s mirrors, and it is stored as an absolute point.
                                    ctrlX = currentX + node.params[i19];
                                    ctrlY = currentY + node.params[i20];
                                    currentX += node.params[i31];
                                    currentY = node.params[i32] + currentY;
                                }
                            } else {
                                // Relative arc: the end offsets at 5 and 6 are added to the
                                // current point before calling arcTo, which needs absolute
                                // endpoints.
                                int i21 = i + 5;
                                int i22 = i + 6;
                                arcTo(outPath, currentX, currentY, params[i21] + currentX, params[i22] + currentY, params[i], params[i + 1], params[i + 2], params[i + 3] != 0.0f, params[i + 4] != 0.0f);
                                float argh = node.params[i21];
                                currentX += argh;
                                float f7 = node.params[i22];
                                currentY += f7;
                                ctrlX = currentX;
                                ctrlY = currentY;
                            }
                        } else {
                            float[] params8 = node.params;
                            int i23 = i + 1;
                            int i24 = i + 2;
                            int i25 = i + 3;
                            // The quadratic's single control point is remembered so a following T
                            // can mirror it.
                            outPath.quadTo(params8[i], params8[i23], params8[i24], params8[i25]);
                            float ctrlX6 = node.params[i];
                            ctrlY = node.params[i23];
                            currentX = node.params[i24];
                            currentY = node.params[i25];
                            ctrlX = ctrlX6;
                        }
                    } else {
                        float[] params9 = node.params;
                        int i26 = i + 1;
                        int i27 = i + 2;
                        int i28 = i + 3;
                        int i29 = i + 4;
                        int i30 = i + 5;
                        // Remembers the second control point for S and makes the end point the new
                        // current point.
                        outPath.cubicTo(params9[i], params9[i26], params9[i27], params9[i28], params9[i29], params9[i30]);
                        currentX = node.params[i29];
                        currentY = node.params[i30];
                        ctrlX = node.params[i27];
                        ctrlY = node.params[i28];
                    }
                    // Advance to the next group. prevCmd is set to this letter so later groups of
                    // the same node see it; the second group of an S node mirrors the first.
                    i += incrementAmt;
                    prevCmd = cmd;
                    cmd = prevCmd;
                } else {
                    // Saves the state for the next node; prevCmd takes the node's letter even when
                    // the node had no params to draw.
                    current[0] = currentX;
                    current[1] = currentY;
                    current[2] = ctrlX;
                    current[3] = ctrlY;
                    current[4] = moveX;
                    current[5] = moveY;
                    prevCmd = node.type;
                    break;
                }
            }
        }
    }
}
