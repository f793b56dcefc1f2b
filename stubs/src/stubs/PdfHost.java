package stubs;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the device's PDF renderer behind {@link PdfDocument} (a native Skia backend that
 * Robolectric does not have), as a Robolectric shadow a test names in its config. A page's canvas
 * keeps the text drawn on it; writeTo writes a plain PDF with one page per finished page, of the
 * page's size, and each text at its position (Helvetica, the text's UTF-16 code units as bytes).
 */
@Implements(PdfDocument.class)
public class PdfHost {
    /** A page's canvas: the content stream of the text drawn on it. */
    static final class TextCanvas extends Canvas {
        final StringBuilder content = new StringBuilder();
        final int height;

        TextCanvas(int height) {
            this.height = height;
        }

        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            StringBuilder hex = new StringBuilder();
            for (char c : text.toCharArray()) hex.append(String.format("%04X", (int) c));
            content.append(String.format(java.util.Locale.ROOT, "BT /F1 %.1f Tf %.1f %.1f Td <%s> Tj ET\n",
                    paint.getTextSize(), x, height - y, hex));
        }
    }

    private final List<String> pages = new ArrayList<>();

    @Implementation
    protected PdfDocument.Page startPage(PdfDocument.PageInfo pageInfo) throws ReflectiveOperationException {
        Constructor<PdfDocument.Page> page = PdfDocument.Page.class.getDeclaredConstructor(Canvas.class, PdfDocument.PageInfo.class);
        page.setAccessible(true);
        return page.newInstance(new TextCanvas(pageInfo.getPageHeight()), pageInfo);
    }

    @Implementation
    protected void finishPage(PdfDocument.Page page) {
        PdfDocument.PageInfo info = page.getInfo();
        pages.add(info.getPageWidth() + " " + info.getPageHeight() + "\n" + ((TextCanvas) page.getCanvas()).content);
    }

    @Implementation
    protected void writeTo(OutputStream out) throws IOException {
        List<String> objects = new ArrayList<>();
        StringBuilder kids = new StringBuilder();
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        objects.add(null); // the page tree, once the kids are known
        objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>");
        for (String page : pages) {
            String size = page.substring(0, page.indexOf('\n'));
            String content = page.substring(page.indexOf('\n') + 1);
            objects.add("<< /Length " + content.getBytes(StandardCharsets.ISO_8859_1).length + " >>\nstream\n" + content + "endstream");
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 " + size + "] /Resources << /Font << /F1 3 0 R >> >> /Contents "
                    + objects.size() + " 0 R >>");
            kids.append(objects.size()).append(" 0 R ");
        }
        objects.set(1, "<< /Type /Pages /Kids [" + kids + "] /Count " + pages.size() + " >>");
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.size() + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.size(); i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(start).append("\n%%EOF\n");
        out.write(pdf.toString().getBytes(StandardCharsets.ISO_8859_1));
    }
}
