/*
 * Turns touches on the background remover image into brush strokes. A single-finger down fixes the
 * stroke start in bitmap coordinates. Each move extends the path and redraws it on the activity
 * canvas, either clearing pixels (mode 1) or painting the background bitmap back (mode 2). The up
 * event files the finished path, width and mode in the activity's parallel history lists. The
 * activity fields seekOffset, strokeCount, isSaving and isStrokeActive carry state from one event
 * to the next.
 */
package app.callbacks;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

import app.dialogs.ViewUtils;
import com.norriza.art.activities.BgRemoverActivity;
import com.norriza.art.views.bgremover.TouchImageView;

import java.util.ArrayList;
import java.util.Vector;

public final class BgRemoverTouchListener implements View.OnTouchListener {
    public final BgRemoverActivity activity;

    public BgRemoverTouchListener(BgRemoverActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        BgRemoverActivity activity = this.activity;
        int action = motionEvent.getAction();
        // isSaving turns true on a stroke's 20th move. After that a second finger no longer
        // cancels the stroke, and the event goes to the branches below.
        if (motionEvent.getPointerCount() != 1 && !activity.isSaving) {
            // Several fingers: drop the unfinished stroke and let the image view zoom / pan
            if (activity.strokeCount > 0) {
                int mode = activity.mode;
                if (mode == 1 || mode == 2) {
                    activity.redrawCanvas(false);
                    activity.path.reset();
                }
                activity.strokeCount = 0;
            }
            ((TouchImageView) activity.binding.imageView).onTouchEvent(motionEvent);
            // The move and up branches only draw when seekOffset is 1. Setting it to 5 keeps the
            // rest of this gesture from drawing.
            activity.seekOffset = 5;
        } else if (action == MotionEvent.ACTION_DOWN) {
            //ACTION DOWN EVENT
            activity.isStrokeActive = false;
            ((TouchImageView) activity.binding.imageView).onTouchEvent(motionEvent);
            // Arms the move and up branches for this stroke and restarts the 20-move count.
            activity.seekOffset = 1;
            activity.strokeCount = 0;
            activity.isSaving = false;
            int mode = activity.mode;
            if (mode == 1 || mode == 2) {
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                float zoom = ((TouchImageView) activity.binding.imageView).getCurrentZoom();
                // Strokes land brushWidth screen pixels above the finger. Screen points are mapped
                // to bitmap pixels by subtracting the getTransForm offset and dividing by zoom.
                // Example: y 500, brushWidth 50, offset 50 and zoom 2 give row (500-50-50)/2 =
                // 200.
                float offsetY = y - activity.brushWidth;
                ArrayList<Path> allPaths = activity.allPaths;
                // These four lists are cleared together, and redo is disabled, only when allPaths
                // has entries.
                if (allPaths.size() > 0) {
                    ViewUtils.disable(activity.binding.redoButton);
                    activity.allPoints.clear();
                    allPaths.clear();
                    activity.redoIndexes.clear();
                    activity.extraIndexes.clear();
                }

                PointF startPoint = ((TouchImageView) activity.binding.imageView).getTransForm();
                double dx = x - startPoint.x;
                double scale = zoom;
                int pathY = (int) (float) ((offsetY - startPoint.y) / scale);
                activity.path.moveTo((int) (float) (dx / scale), pathY);
                // Dividing by zoom keeps the on-screen width constant. brushSize 40 at zoom 2
                // gives a 20-pixel stroke in the bitmap; at zoom 2.5 it truncates to 16.
                activity.eraseCount = (int) (activity.brushSize / zoom);
            }
            //SHOW CIRCLE
            activity.showBrushCursor(motionEvent.getX(), motionEvent.getY());
        } else if (action == MotionEvent.ACTION_MOVE) {
            //ACTION MOVE EVENT
            if (activity.seekOffset == 1) {
                activity.offsetX = motionEvent.getX();
                float touchY = activity.offsetY = motionEvent.getY();
                activity.showBrushCursor(activity.offsetX, touchY);
                int mode = activity.mode;
                if (mode == 1 || mode == 2) {
                    Bitmap bgRemoved = activity.workBitmap;
                    float x = activity.offsetX;
                    float y = activity.offsetY;
                    int count = activity.strokeCount;
                    // The count stops rising at 20, and the move that reaches exactly 20 sets
                    // isSaving.
                    if (count < 20 && (activity.strokeCount = count + 1) == 20) {
                        activity.isSaving = true;
                    }

                    float zoom = ((TouchImageView) activity.binding.imageView).getCurrentZoom();
                    float offsetY = y - activity.brushWidth;
                    PointF startPoint = ((TouchImageView) activity.binding.imageView).getTransForm();
                    double dx = x - startPoint.x;
                    double scale = zoom;
                    int pathX = (int) (float) (dx / scale);
                    int pathY = (int) (float) ((offsetY - startPoint.y) / scale);
                    // A stroke counts as active once any point lies strictly inside workBitmap. A
                    // stroke made wholly outside the bitmap is not stored on release.
                    if (!activity.isStrokeActive && pathX > 0 && pathX < bgRemoved.getWidth() && pathY > 0 && pathY < bgRemoved.getHeight()) {
                        activity.isStrokeActive = true;
                    }

                    // The same path keeps growing and is drawn whole on every move, so earlier
                    // segments are painted again each time.
                    activity.path.lineTo(pathX, pathY);
                    Paint paint = new Paint();
                    int drawMode = activity.mode;
                    // In mode 1, transparent paint with the SRC transfer mode replaces pixels
                    // instead of blending with them, which erases them.
                    if (drawMode == 1) {

                        paint.setStrokeWidth(activity.eraseCount);
                        paint.setColor(Color.TRANSPARENT);
                        paint.setStyle(Paint.Style.STROKE);
                        paint.setAntiAlias(true);
                        paint.setStrokeJoin(Paint.Join.ROUND);
                        paint.setStrokeCap(Paint.Cap.ROUND);
                        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));

                    } else if (drawMode == 2) {
                        // In mode 2, a repeating shader over backgroundBitmap paints the
                        // background's own pixels back at each position. Once a shader is set, the
                        // white colour only supplies full alpha.
                        paint.setStrokeWidth(activity.eraseCount);
                        paint.setStyle(Paint.Style.STROKE);
                        paint.setAntiAlias(true);
                        paint.setStrokeJoin(Paint.Join.ROUND);
                        paint.setStrokeCap(Paint.Cap.ROUND);
                        Shader.TileMode bgDrawableShader = Shader.TileMode.REPEAT;
                        Shader BgDrawableShader = new BitmapShader(activity.backgroundBitmap, bgDrawableShader, bgDrawableShader);
                        paint.setColor(Color.WHITE);
                        paint.setShader(BgDrawableShader);
                    }


                    activity.canvas.drawPath(activity.path, paint);
                    ((TouchImageView) activity.binding.imageView).invalidate();
                }
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP) {
            //POINT EVENT UP
            if (activity.seekOffset == 1) {
                int mode = activity.mode;
                // A stroke is stored only when the gesture began as a single-finger drawing touch
                // (seekOffset 1), had at least one move and entered the bitmap.
                if ((mode == 1 || mode == 2) && activity.strokeCount > 0 && activity.isStrokeActive) {
                    System.out.println("addDrawingPathToArrayList");
                    ArrayList<Path> paths = activity.strokePaths;
                    int size = paths.size();
                    ArrayList<Vector<Point>> erasePoints = activity.erasePoints;
                    Vector<Integer> strokeWidths = activity.strokeWidths;
                    Vector<Integer> strokeModes = activity.strokeModes;
                    // At 1000 strokes the oldest one is drawn into the base bitmap and dropped
                    if (size >= 1000) {
                        // The four history lists are parallel by index. Entry 0 is read from each
                        // of them, painted according to its mode, and then removed from all four
                        // below.
                        Canvas cv = new Canvas(activity.baseBitmap);
                        int strokeWidth = strokeWidths.get(0).intValue();
                        int strokeMode = strokeModes.get(0).intValue();
                        Paint paint = new Paint();

                        if (strokeMode == 1) {
                            paint.setColor(Color.TRANSPARENT);
                            paint.setStyle(Paint.Style.STROKE);
                            paint.setAntiAlias(true);
                            paint.setStrokeJoin(Paint.Join.ROUND);
                            paint.setStrokeCap(Paint.Cap.ROUND);
                            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
                            paint.setStrokeWidth(strokeWidth);
                            cv.drawPath(paths.get(0), paint);

                        } else if (strokeMode == 2) {
                            paint.setStrokeWidth(strokeWidth);
                            paint.setStyle(Paint.Style.STROKE);
                            paint.setAntiAlias(true);
                            paint.setStrokeJoin(Paint.Join.ROUND);
                            paint.setStrokeCap(Paint.Cap.ROUND);
                            Shader.TileMode bgDrawableShader = Shader.TileMode.REPEAT;
                            Shader BgDrawableShader = new BitmapShader(activity.backgroundBitmap, bgDrawableShader, bgDrawableShader);
                            paint.setColor(Color.WHITE);
                            paint.setShader(BgDrawableShader);
                            cv.drawPath(paths.get(0), paint);
                        } else if (strokeMode == 7) {

                            // Mode 7 keeps baseBitmap only inside the path. The bitmap is cleared,
                            // the path is filled with a default paint, and the saved copy is drawn
                            // back with SRC_IN, which keeps copy pixels only where that fill left
                            // coverage.
                            Bitmap leftBitmap = activity.baseBitmap;
                            Bitmap init_img = leftBitmap.copy(leftBitmap.getConfig(), true);
                            new Canvas(init_img).drawBitmap(activity.baseBitmap, 0.0F, 0.0F, null);
                            Canvas canvas1 = new Canvas(activity.baseBitmap);
                            canvas1.drawColor(0, PorterDuff.Mode.CLEAR);
                            Paint paint2 = new Paint();
                            paint2.setAntiAlias(true);
                            canvas1.drawPath(paths.get(0), paint2);
                            paint2.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                            canvas1.drawBitmap(init_img, 0.0F, 0.0F, paint2);

                        } else if (strokeMode == 6) {
                            // Mode 6 entries hold explicit points, and each of them is set fully
                            // transparent in baseBitmap.
                            Vector<Point> points2 = erasePoints.get(0);

                            for (int i = 0; i < points2.size(); ++i) {
                                Point p = points2.get(i);
                                activity.baseBitmap.setPixel(p.x, p.y, Color.TRANSPARENT);
                            }
                        }
                        erasePoints.remove(0);
                        paths.remove(0);
                        strokeModes.remove(0);
                        strokeWidths.remove(0);
                    }

                    // After the trim above, at least 999 entries remain, so this runs only when
                    // the history was empty before this stroke.
                    if (paths.size() == 0) {
                        ViewUtils.enable(activity.binding.undoButton);
                        ViewUtils.disable(activity.binding.redoButton);
                    }

                    // The mode codes stored here are the ones the flattening branch above reads
                    // back.
                    int currentMode = activity.mode;
                    if (currentMode == 1) {
                        strokeModes.add(1);

                    } else if (currentMode == 2) {

                        strokeModes.add(2);

                    } else if (currentMode == 4 || currentMode == 3) {
                        strokeModes.add(6);
                    } else if (currentMode == 7) {

                        strokeModes.add(7);

                    }

                    strokeWidths.add(activity.eraseCount);
                    paths.add(activity.path);
                    // A fresh Path and a fresh point Vector replace the stored ones, so the next
                    // stroke cannot change a history entry.
                    activity.path = new Path();
                    erasePoints.add(activity.currentPoints);
                    activity.currentPoints = new Vector<>();
                }
            }
            // Reset on every release, whether or not a stroke was stored, so drawing stays
            // disarmed until the next down.
            activity.isSaving = false;
            activity.strokeCount = 0;
            activity.seekOffset = 0;
        }

        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP)
            activity.seekOffset = 0;

        // Returning true consumes every event, including the down, so this listener keeps
        // receiving the rest of each gesture.
        return true;
    }
}
