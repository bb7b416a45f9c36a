/*
 * Holds SVG path commands and replays them onto an android.graphics.Path. toPath walks the nodes
 * in order and carries the current point, the last control point and the subpath start from node
 * to node. Relative commands and the smooth S and T curves therefore depend on what came before. A
 * node's params may hold several argument groups, and each group repeats the command.
 */
package graphics;

import android.graphics.Path;

/** One SVG path command and its arguments. */
public final class PathNode {
    public char type;
    public float[] params;

    public PathNode(char type, float[] params) {
        this.type = type;
        this.params = params;
    }

    public PathNode(PathNode n) {
        // The copy gets its own params array, so editing it leaves n unchanged. n.params must not
        // be null.
        this(n.type, n.params.clone());
    }

    /** Draws the commands M L H V C S Q T A Z (upper case absolute, lower case relative). */
    public static void toPath(PathNode[] nodes, Path path) {
        // Current point, last control point and subpath start
        float cx = 0, cy = 0, qx = 0, qy = 0, sx = 0, sy = 0;
        // Starting as 'M' means a leading S or T has no curve to reflect and uses the current
        // point as its control point.
        char prev = 'M';
        for (PathNode node : nodes) {
            char t = node.type, u = Character.toUpperCase(t);
            float[] p = node.params;
            if (u == 'Z') {
                path.close();
                // After Z the current point returns to the subpath start. moveTo opens a new
                // contour there, so a following relative command measures from that start.
                cx = qx = sx;
                cy = qy = sy;
                path.moveTo(cx, cy);
                prev = t;
                continue;
            }
            int i = "MLTHVCSQA".indexOf(u);
            if (i < 0) throw new IllegalArgumentException("Unknown path command: " + t);
            // step is the number of floats per argument group: M, L and T take 2, H and V take 1,
            // C takes 6, S and Q take 4, and A takes 7. For example, 'L' with four params draws
            // two lines.
            int step = "222116447".charAt(i) - '0';
            // Trailing floats that do not fill a whole group are ignored, and empty params draw
            // nothing.
            for (int k = 0; k + step <= p.length; k += step) {
                // Lower case adds the current point, read afresh for each group, so "l 1 0 1 0"
                // ends 2 units to the right.
                float ox = t == u ? 0 : cx, oy = t == u ? 0 : cy;
                switch (u) {
                    case 'M':
                    case 'L':
                        cx = ox + p[k];
                        cy = oy + p[k + 1];
                        // Only the first pair of an M starts a subpath; later pairs draw lines.
                        if (u == 'M' && k == 0) {
                            path.moveTo(sx = cx, sy = cy);
                        } else {
                            path.lineTo(cx, cy);
                        }
                        break;
                    case 'H':
                        path.lineTo(cx = ox + p[k], cy);
                        break;
                    case 'V':
                        path.lineTo(cx, cy = oy + p[k]);
                        break;
                    case 'C':
                        // The second control point is kept in qx, qy for a following S.
                        path.cubicTo(ox + p[k], oy + p[k + 1], qx = ox + p[k + 2], qy = oy + p[k + 3],
                                cx = ox + p[k + 4], cy = oy + p[k + 5]);
                        break;
                    case 'S': {
                        // First control point mirrors the previous cubic's second one
                        boolean r = "CcSs".indexOf(prev) >= 0;
                        // The first control point mirrors the previous one about the current
                        // point. For example, after a C ending at (10,0) with second control point
                        // (8,2), S starts with (12,-2).
                        float x1 = r ? 2 * cx - qx : cx, y1 = r ? 2 * cy - qy : cy;
                        path.cubicTo(x1, y1, qx = ox + p[k], qy = oy + p[k + 1], cx = ox + p[k + 2], cy = oy + p[k + 3]);
                        break;
                    }
                    case 'Q':
                        path.quadTo(qx = ox + p[k], qy = oy + p[k + 1], cx = ox + p[k + 2], cy = oy + p[k + 3]);
                        break;
                    case 'T': {
                        boolean r = "QqTt".indexOf(prev) >= 0;
                        // The reflected point is stored, so a chain of T commands keeps
                        // reflecting.
                        qx = r ? 2 * cx - qx : cx;
                        qy = r ? 2 * cy - qy : cy;
                        path.quadTo(qx, qy, cx = ox + p[k], cy = oy + p[k + 1]);
                        break;
                    }
                    default: {
                        // Arc: endpoint to center parameterization, then cubics of at most 90 degrees
                        double x0 = cx, y0 = cy, x1 = ox + p[k + 5], y1 = oy + p[k + 6];
                        double rx = Math.abs(p[k]), ry = Math.abs(p[k + 1]);
                        boolean large = p[k + 3] != 0, sweep = p[k + 4] != 0;
                        cx = (float) x1;
                        cy = (float) y1;
                        // An arc that ends where it starts draws nothing, though the current point
                        // has already moved to its end.
                        if (x0 == x1 && y0 == y1) break;
                        if (rx == 0 || ry == 0) {
                            path.lineTo(cx, cy);
                            break;
                        }
                        double phi = Math.toRadians(p[k + 2]), cos = Math.cos(phi), sin = Math.sin(phi);
                        // The half-difference of the endpoints is rotated by -phi into the
                        // ellipse's own axes.
                        double dx = (x0 - x1) / 2, dy = (y0 - y1) / 2;
                        double xp = cos * dx + sin * dy, yp = cos * dy - sin * dx;
                        double l = xp * xp / (rx * rx) + yp * yp / (ry * ry);
                        // When l > 1 the radii cannot reach the endpoint, so both are scaled by
                        // sqrt(l). For example, radius 1 with endpoints 4 apart gives l = 4 and
                        // radius 2, which makes a half circle.
                        if (l > 1) {
                            rx *= Math.sqrt(l);
                            ry *= Math.sqrt(l);
                        }
                        double a = rx * rx * yp * yp + ry * ry * xp * xp;
                        // The sign chooses which of the two possible centers is used. max(0, ...)
                        // stops rounding from taking the root of a tiny negative number.
                        double f = Math.sqrt(Math.max(0, (rx * rx * ry * ry - a) / a)) * (large == sweep ? -1 : 1);
                        double cxp = f * rx * yp / ry, cyp = -f * ry * xp / rx;
                        double ecx = cos * cxp - sin * cyp + (x0 + x1) / 2, ecy = sin * cxp + cos * cyp + (y0 + y1) / 2;
                        double t1 = Math.atan2((yp - cyp) / ry, (xp - cxp) / rx);
                        double dt = Math.atan2((-yp - cyp) / ry, (-xp - cxp) / rx) - t1;
                        // dt is forced negative for sweep 0 and positive for sweep 1, so the arc
                        // runs in the flag's direction.
                        if (!sweep && dt > 0) dt -= 2 * Math.PI;
                        else if (sweep && dt < 0) dt += 2 * Math.PI;
                        // n is the number of segments of at most 90 degrees each. The 1e-9 keeps a
                        // span that rounds just past a whole number of quarter turns from gaining
                        // a segment. For example, the half circle gives dt = pi and n = 2.
                        int n = Math.max(1, (int) Math.ceil(Math.abs(dt) / (Math.PI / 2) - 1e-9));
                        // e is 4/3*tan(d/4), the control-arm length for approximating an arc of
                        // angle d by one cubic. For a quarter turn it is about 0.552.
                        double d = dt / n, e = 4.0 / 3 * Math.tan(d / 4);
                        float[] c = new float[6];
                        for (int j = 0; j < n; j++) {
                            double a1 = t1 + j * d, a2 = a1 + d;
                            // w holds the two control points and the endpoint on the unit circle.
                            // The loop below scales them by rx and ry, rotates them by phi and
                            // moves them to the center.
                            double[] w = {Math.cos(a1) - e * Math.sin(a1), Math.sin(a1) + e * Math.cos(a1),
                                    Math.cos(a2) + e * Math.sin(a2), Math.sin(a2) - e * Math.cos(a2),
                                    Math.cos(a2), Math.sin(a2)};
                            for (int m = 0; m < 6; m += 2) {
                                c[m] = (float) (ecx + rx * w[m] * cos - ry * w[m + 1] * sin);
                                c[m + 1] = (float) (ecy + rx * w[m] * sin + ry * w[m + 1] * cos);
                            }
                            path.cubicTo(c[0], c[1], c[2], c[3], c[4], c[5]);
                        }
                    }
                }
                // After any non-curve group the control point is reset to the current point.
                if (u != 'C' && u != 'S' && u != 'Q' && u != 'T') {
                    qx = cx;
                    qy = cy;
                }
            }
            // prev keeps its case, which is why the S and T checks list both cases.
            prev = t;
        }
    }
}
