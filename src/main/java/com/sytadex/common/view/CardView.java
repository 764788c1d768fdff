/*
 * Draws a bingo card held in a CardModel in one of two grid shapes: mode ordinal 0 gives 5 columns
 * by 6 rows with a letter header, and ordinal 1 gives 9 columns by 3 rows. onSizeChanged computes
 * a flat, row-major list of cell rectangles. Each onDraw rebuilds the cells array from the model's
 * card by pairing every grid slot with its rectangle, then paints labels, numbers (crossed when
 * marked), blanks and a QR code cell. onTouchEvent hit-tests the cells array left by the last draw
 * to toggle a number in the model's marks or report a QR tap. onMeasure holds the view to the
 * mode's aspect ratio, and setCardModel reruns the layout because the grid shape depends on the
 * card's mode.
 */
package com.sytadex.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import bingo.CardCodec;
import com.sytadex.bingocards.R;

import bingo.BingoCard;
import bingo.BingoMode;
import bingo.BlankMarker;
import bingo.CellState;
import bingo.NumberState;
import bingo.PatternSpec;
import com.google.zxing.common.BitMatrix;
import cells.CardModel;
import cells.Cell;
import cells.FreeCell;
import cells.LabelCell;
import cells.NumberCell;
import cells.PlainCell;
import app.menu.UnitThunk;
import handlers.DefaultOutNumberHandler;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;

/**
 * @property getOnQRClicked, setOnQRClicked [onQRClicked] - QR click listener
 *
 * @property getOnOutNumberChanged, setOnOutNumberChanged [onOutNumberChanged] - out numbers
 */
public final class CardView extends View {

    public final Paint backgroundPaint;
    public final Paint crossPaint;

    /**
     * Row-major rectangles filled by onSizeChanged; onDraw reads them by running slot index, so
     * they must have been built for the same grid mode that onDraw uses.
     */
    public final ArrayList<RectF> cellRects;
    public RectF bounds;
    /**
     * Replaced on every onDraw and read by onTouchEvent; it starts empty, so touches before the
     * first draw hit nothing.
     */
    public Cell[][] cells;

    public final CardModel getCardModel() {
        return this.cardModel;
    }
    public CardModel cardModel;
    public Function0<Unit> onQRClicked;
    public Function1<Object, Unit> onOutNumberChanged;

    public boolean markable;
    public float textOffset;
    public final Paint numberPaint;
    public final Paint boldNumberPaint;
    /**
     * Truncated copies of the computed cell size, used as the pixel size requested for the QR
     * matrix.
     */
    public int cellWidth;
    public int cellHeight;
    public final Paint fillPaint;
    public final Paint blankPaint;
    public Bitmap bitmap;
    public final CardCodec qrGenerator;


    public final Function0<Unit> getOnQRClicked() {
        return this.onQRClicked;
    }

    public final void setOnQRClicked(Function0<Unit> listener) {
        this.onQRClicked = listener;
    }


    public final Function1<Object, Unit> getOnOutNumberChanged() {
        return this.onOutNumberChanged;
    }

    public final void setOnOutNumberChanged(Function1<Object, Unit> listener) {
        this.onOutNumberChanged = listener;
    }

    public final BingoMode getGridMode() {
        BingoMode mode;
        BingoCard card;
        CardModel model = this.cardModel;
        // Falls back to MODE90 when there is no model, card or mode, so layout done before a card
        // is set uses that mode's geometry.
        return model != null && (card = model.card) != null && (mode = card.mode) != null ? mode : BingoMode.MODE90;
    }

    public final PatternSpec getPattern() {
        return null;
    }

    public final void setPattern(PatternSpec pattern) {
        this.invalidate();
    }


    /**
     * Width divided by height: 1.0 for the 5-column grid and 3.0 for the 9-column grid.
     */
    public final float getAspectRatio() {
        float ratio;
        switch (this.getGridMode().ordinal()) {
            case 0:
                ratio = 1.0F;
                break;
            case 1:
                ratio = 3.0F;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return ratio;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawRect(this.bounds, this.backgroundPaint);

        int cols;
        int rows;

        // These column and row counts mirror onSizeChanged; if they differ, the slot index no
        // longer matches cellRects.
        switch (getGridMode().ordinal()) {
            case 0:
                cols = 5;
                break;
            case 1:
                cols = 9;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        switch (getGridMode().ordinal()) {
            case 0:
                rows = 6;
                break;
            case 1:
                rows = 3;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        Cell[][] newCells = new Cell[0][];

        // freeCellRepeatCount marks that the QR cell of the 9-column card was already placed
        for (int i = 0, freeCellPosIndex = 0, freeCellRepeatCount = 0; i < rows; i++) {
            Cell[] newRow = new Cell[0];
            for (int j = 0; j < cols; j++, freeCellPosIndex++) {
                // freeCellPosIndex equals i * cols + j, because the loop's increment also runs
                // after every continue. It needs cellRects already filled for this many slots,
                // otherwise get throws.
                RectF cellRect = cellRects.get(freeCellPosIndex);

                BingoMode mode = null;
                if (cardModel != null && cardModel.card != null) {
                    mode = cardModel.card.mode;
                }
                // A slot is skipped without a cell when the card has no mode, so that row ends up
                // shorter than cols.
                if (mode == null) {
                    continue;
                }

                CellState state = null;
                switch (mode.ordinal()) {
                    case 0:
                        // header row spells out BINGO, one letter per column
                        if (i == 0) {
                            // Splitting the word into one-letter strings lets column j (0 to 4)
                            // pick its letter.
                            String ch = (String) kotlin.text.StringsKt.chunked("BINGO", 1).get(j);
                            newRow = ArraysKt.plus(newRow, new LabelCell(cellRect, ch));
                            continue;
                        }

                        // centre cell of the 5x5 grid
                        if (i == 3 && j == 2) {
                            newRow = ArraysKt.plus(newRow, new FreeCell(cellRect));
                            continue;
                        }

                        if (cardModel != null && cardModel.card != null) {
                            // The header row shifts the grid down by one, so view row i maps to
                            // card row i - 1.
                            state = cardModel.card.cellAt(i - 1, j);
                        }
                        break;
                    case 1:
                        // the first blank cell of the last column shows the QR code
                        if (j == 8) {
                            CellState lastColumnState = null;
                            if (cardModel != null && cardModel.card != null) {
                                lastColumnState = cardModel.card.cellAt(i, j);
                            }
                            // Only the first blank in column 8 becomes the QR cell. For example,
                            // with blanks in rows 0 and 2, row 0 gets the FreeCell and row 2 falls
                            // through to an ordinary PlainCell.
                            if (Objects.equals(lastColumnState, BlankMarker.INSTANCE) && freeCellRepeatCount == 0) {
                                newRow = ArraysKt.plus(newRow, new FreeCell(cellRect));
                                freeCellRepeatCount = 1;
                                continue;
                            }
                        }

                        if (cardModel != null && cardModel.card != null) {
                            state = cardModel.card.cellAt(i, j);
                        }
                        break;
                    default:
                        continue;
                }

                // A state that is neither a blank nor a number, including null, adds no cell to
                // the row.
                if (state instanceof BlankMarker) {
                    newRow = ArraysKt.plus(newRow, new PlainCell(cellRect));
                } else if (state instanceof NumberState) {
                    NumberState numberState = (NumberState) state;
                    newRow = ArraysKt.plus(newRow, new NumberCell(numberState.number, cellRect));
                }
            }
            // Each plus call returns a new, longer array, so the grid is rebuilt from scratch on
            // every draw.
            newCells = ArraysKt.<Cell[]>plus(newCells, newRow);
        }

        cells = newCells;

        for (Cell[] cellRow : newCells) {
            for (Cell cell : cellRow) {

                if (cell instanceof LabelCell) {
                    canvas.drawRect(cell.getRect(), this.blankPaint);

                    // The paint is centre-aligned, so x is the cell's horizontal middle; top +
                    // textOffset is the baseline that centres the glyphs vertically.
                    canvas.drawText(((LabelCell) cell).label, (cell.getRect().right - cell.getRect().left) * 0.5F + cell.getRect().left, cell.getRect().top + this.textOffset, this.boldNumberPaint);
                } else if (cell instanceof NumberCell) {
                    // The colour is set again before each number cell, so a colour change made
                    // elsewhere on this paint does not carry over.
                    this.fillPaint.setColor(Color.WHITE);

                    canvas.drawRect(cell.getRect(), this.fillPaint);
                    int num = ((NumberCell) cell).number;
                    String numString = String.valueOf(num);
                    canvas.drawText(numString, (cell.getRect().right - cell.getRect().left) * 0.5F + cell.getRect().left, cell.getRect().top + this.textOffset, this.numberPaint);
                    CardModel model = this.cardModel;
                    boolean isMarked = model != null && model.marks != null && model.marks.contains(num);


                    if (isMarked) {
                        RectF markerRect = cell.getRect();

                        // The stroke scales with the cell, at 8.5% of its width.
                        crossPaint.setStrokeWidth(markerRect.width() * 0.085F);

                        // The cross spans a centred square 70% of the cell's shorter side. For a
                        // 100×60 cell, the square is 42, with paddingX 29 and paddingY 9.
                        float markerSize = Math.min(markerRect.width(), markerRect.height()) * 0.7F;
                        float paddingX = (markerRect.width() - markerSize) * 0.5F;
                        float paddingY = (markerRect.height() - markerSize) * 0.5F;

                        Path path = new Path();
                        path.moveTo(markerRect.left + paddingX, markerRect.bottom - paddingY);
                        path.lineTo(markerRect.right - paddingX, markerRect.top + paddingY);

                        path.moveTo(markerRect.left + paddingX, markerRect.top + paddingY);
                        path.lineTo(markerRect.right - paddingX, markerRect.bottom - paddingY);

                        canvas.drawPath(path, crossPaint);
                    }
                } else if (cell instanceof PlainCell) {
                    canvas.drawRect(cell.getRect(), this.blankPaint);
                } else if (cell instanceof FreeCell) {
                    canvas.drawRect(cell.getRect(), this.blankPaint);
                    CardModel cardModel = this.getCardModel();
                    String qrContentText = null;
                    if (cardModel != null && cardModel.card != null) {
                        qrContentText = cardModel.card.qrContent();
                    }

                    // The QR matrix is requested at the truncated cell size, and its bitmap is
                    // drawn from the cell's top-left corner.
                    BitMatrix matrix = CardCodec.qrCode(qrContentText, this.cellWidth, this.cellHeight);

                    int w = matrix.getWidth();
                    int h = matrix.getHeight();
                    // A new opaque RGB_565 bitmap is made and filled with one setPixel call per
                    // module pixel on every draw of the QR cell.
                    this.bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);

                    for (int x = 0; x < w; ++x) {
                        for (int y = 0; y < h; ++y) {
                            int color = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                            this.bitmap.setPixel(x, y, color);
                        }
                    }

                    canvas.drawBitmap(this.bitmap, cell.getRect().left, cell.getRect().top, this.blankPaint);
                }
            }
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        // The view's full area, painted as the background at the start of onDraw.
        this.bounds = new RectF(0.0F, 0.0F, (float) w, (float) h);

        int n;
        int m;

        switch (getGridMode().ordinal()) {
            case 0:
                m = 5;
                break;
            case 1:
                m = 9;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        switch (getGridMode().ordinal()) {
            case 0:
                n = 6;
                break;
            case 1:
                n = 3;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        float mFloat = m;
        // Cells share 94% of the width, and the remaining 6% is split into m + 1 equal gaps. For w
        // = 900 and m = 9, cellSize is 94 and padding is 5.4. For h = 300 and n = 3, cellHeight is
        // (300 − 4·5.4)/3 = 92.8.
        float cellSize = (float) w * 0.94f / mFloat;
        float padding = (float) w * 0.06F / (mFloat + 1);
        float cellHeight = ((float) h - (n + 1) * padding) / (float) n;
        this.cellWidth = (int) cellSize;
        this.cellHeight = (int) cellHeight;
        ArrayList<RectF> cellRects = this.cellRects;
        // Old rectangles are dropped so that a mode or size change never leaves stale slots
        // behind.
        cellRects.clear();

        for (int i = 0; i < n; ++i) {
            for (int j = 0; j < m; ++j) {
                // Continuing the example above, column 0 starts at 5.4 and column 8 at 5.4 +
                // 8·99.4 = 800.6. Its right edge is 894.6, which leaves one padding before 900.
                float x = padding + (cellSize + padding) * (float) j;
                float y = padding + (cellHeight + padding) * (float) i;
                RectF rect = new RectF(x, y, x + cellSize, y + cellHeight);
                this.cellRects.add(rect);
            }
        }

        // scale the text so that two digits fill 65% of a cell's width
        Rect bounds = new Rect();
        float textSize = (float) 50;
        this.numberPaint.setTextSize(textSize);
        this.numberPaint.getTextBounds("00", 0, 2, bounds);

        // Text width grows linearly with size, so the probe at size 50 is scaled to a target of
        // 0.65 × cellSize. If "00" measured 56 px at size 50 in a 94 px cell, the new size would
        // be 61.1 × 50 / 56 ≈ 54.6.
        float textBounds = (float) (cellSize * 0.65) * 50.0F / (float) bounds.width();
        this.numberPaint.setTextSize(textBounds);
        // ascent is negative, so this puts the baseline where the text's ascent-to-descent span is
        // centred in a cell's height. Label cells share the same offset.
        this.textOffset = (cellHeight - this.numberPaint.descent() - this.numberPaint.ascent()) * 0.5F;

        // Header letters use the same size as the numbers, only in bold.
        this.boldNumberPaint.setTextSize(this.numberPaint.getTextSize());
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // When marking is disabled or there is no event, the standard View handling applies.
        if (!markable || event == null) {
            return super.onTouchEvent(event);
        }

        int index = event.getActionIndex();
        int action = event.getActionMasked();
        // Only ACTION_UP (1) and ACTION_POINTER_UP (6) act. Every other action is still consumed,
        // so the view keeps receiving the gesture.
        if (action != 1 && action != 6) {
            return true;
        }

        // The coordinates belong to the pointer that was lifted, not necessarily the first
        // pointer.
        float x = event.getX(index);
        float y = event.getY(index);

        Number num = null;

        // The search stops at the first cell containing the point. A label or plain cell ends it
        // with num still null, and points in the gaps between cells match nothing.
        search:
        for (Cell[] row : this.cells) {

            for (Cell cell : row) {
                if (cell.getRect().contains(x, y)) {
                    if (cell instanceof NumberCell) {
                        int number = ((NumberCell) cell).number;
                        num = number;
                    } else if (cell instanceof FreeCell) {
                        // -1 stands for a tap on the QR code
                        int qrTap = -1;
                        num = qrTap;
                    }
                    break search;
                }
            }

        }

       List outNumbers;

       if (num != null) {
           // -1 is the QR-tap sentinel set above; any other value is a card number to toggle.
           if (!num.equals(-1)) {
               CardModel model = this.cardModel;
               if (model != null) {
                   // The model's own marks list is edited in place, so the next draw shows or
                   // hides the cross.
                   outNumbers = model.marks;
                   // num is statically a Number, so remove takes the object overload and deletes
                   // the value itself, not the element at that index.
                   if (outNumbers.contains(num))
                       outNumbers.remove(num);
                     else
                       outNumbers.add(num);

                   // The listener receives the same list object after the toggle.
                   this.onOutNumberChanged.invoke(outNumbers);
                   performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK);
               }

               // A redraw is requested even when there is no model.
               this.invalidate();
           } else {
               // A QR tap only notifies the listener; the marks and the drawing stay unchanged.
               this.onQRClicked.invoke();
           }
       }
       return true;
    }


    /**
     * Rebuilds the cell rectangles for the new card's grid at the current size, then redraws.
     */
    public final void setCardModel(CardModel model) {
        cardModel = model;
        // The view size is unchanged, so Android would not call onSizeChanged itself; calling it
        // here rebuilds cellRects for the new card's column and row counts.
        onSizeChanged(getWidth(), getHeight(), getWidth(), getHeight());
        invalidate();
    }

    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // getWidth and getHeight are still zero during construction; the real bounds are set in
        // onSizeChanged.
        this.bounds = new RectF(0.0F, 0.0F, (float) this.getWidth(), (float) this.getHeight());

        this.backgroundPaint = new Paint();
        this.backgroundPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        this.fillPaint = new Paint();
        this.fillPaint.setColor(Color.WHITE);
        this.fillPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        this.crossPaint = new Paint();
        this.crossPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        this.crossPaint.setColor(ContextCompat.getColor(this.getContext(), R.color.colorCross));
        this.crossPaint.setStyle(Paint.Style.STROKE);
        this.crossPaint.setStrokeWidth(2.0F);

        this.blankPaint = new Paint();
        this.blankPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        this.blankPaint.setColor(ContextCompat.getColor(this.getContext(), R.color.colorCardBlank));
        this.cellRects = new ArrayList<RectF>();
        this.cells = new Cell[0][];
        Paint paint = new Paint();
        paint.setTypeface(Typeface.DEFAULT);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        this.numberPaint = paint;
        paint = new Paint();
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        this.boldNumberPaint = paint;
        this.qrGenerator = new CardCodec();

        // No-op defaults give onTouchEvent something to invoke until listeners are set.
        this.onQRClicked = () -> kotlin.Unit.INSTANCE;
        this.onOutNumberChanged = DefaultOutNumberHandler.DEFAULT;
        // Touch marking starts enabled; setMarkable turns it off.
        this.markable = true;
        TypedArray a = this.getContext().obtainStyledAttributes(attrs, R.styleable.BingoCardView, 0, 0);
        int backgroundColor = ContextCompat.getColor(this.getContext(), R.color.colorCardBackground);
        // The cardViewBackground attribute overrides the background colour; the TypedArray must be
        // recycled once it has been read.
        this.backgroundPaint.setColor(a.getColor(R.styleable.BingoCardView_cardViewBackground, backgroundColor));
        a.recycle();
    }

    public final boolean getMarkable(){
        return markable;
    }

    public final void setMarkable(final boolean markable){
        this.markable = markable;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);

        // unspecified dimensions fall back to a large bound
        int width;
        // Mode 0 is UNSPECIFIED, for which 10000 stands in as the available size.
        if (widthMode == 0) {
            width = 10000;
        } else {
            width = View.MeasureSpec.getSize(widthMeasureSpec);
        }

        int height;
        if (heightMode == 0) {
            height = 10000;
        } else {
            height = View.MeasureSpec.getSize(heightMeasureSpec);
        }

        // 1073741824 is MeasureSpec.EXACTLY; when both sides are exact, the given size is kept
        // even if it breaks the aspect ratio.
        if (widthMode != 1073741824 || heightMode != 1073741824) {
            if (widthMode == 1073741824) {
                // With an exact width of 900, a ratio of 3 and at most 400 in height, height
                // becomes 300 and width stays 900. A tighter height limit shrinks the width below
                // the exact value.
                height = Math.min(height, (int) ((float) width / this.getAspectRatio()));
                width = (int) (this.getAspectRatio() * (float) height);
            } else if (heightMode == 1073741824) {
                // With the height fixed, the width is capped at ratio × height, and the height is
                // then recomputed from that width.
                width = Math.min(width, (int) (this.getAspectRatio() * (float) height));
                height = (int) ((float) width / this.getAspectRatio());
            } else {
                float widthFloat = (float) width;
                float heightFloat = (float) height;
                // Otherwise the largest box of the right ratio that fits is used. For at most
                // 900×400 with ratio 3, 900 is not above 1200, so height becomes 300.
                if (widthFloat > this.getAspectRatio() * heightFloat) {
                    width = (int) (this.getAspectRatio() * heightFloat);
                } else {
                    height = (int) (widthFloat / this.getAspectRatio());
                }
            }
        }

        this.setMeasuredDimension(width, height);
    }
}
