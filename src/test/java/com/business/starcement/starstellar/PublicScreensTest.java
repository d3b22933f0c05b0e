package com.business.starcement.starstellar;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.business.starcement.adapter.ViewHolder;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** The screens LoginScreen opens before sign in. */
public class PublicScreensTest extends AppTestBase {

    private static String rowId(ListView list, int position) {
        return ((ViewHolder) list.getAdapter().getView(position, null, list).getTag()).event_id;
    }

    private static String convert(UnitConverter converter, int type, int from, int to, String value) {
        ((Spinner) converter.findViewById(R.id.spinnerType)).setSelection(type);
        idle();
        ((Spinner) converter.findViewById(R.id.spinnerFrom)).setSelection(from);
        ((Spinner) converter.findViewById(R.id.spinnerTo)).setSelection(to);
        type(converter, R.id.editValue, value);
        click(converter, R.id.convert_button);
        return ((TextView) converter.findViewById(R.id.txtResult)).getText().toString();
    }

    @Test
    public void unitConverterUsesTheChosenStrategy() {
        UnitConverter converter = follow(click(launch(), R.id.linearConverter), UnitConverter.class);
        assertEquals("10 Kilometer = 6.2137 Mile", convert(converter, 0, 0, 1, "10"));
        assertEquals("2 Kilogram = 4.4092 Pound", convert(converter, 1, 0, 2, "2"));
        assertEquals("2 Kilogram = 4.4092 Pound", convert(converter, 1, 0, 2, ""));
        assertEquals("Please Enter Value", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void productsNewestFirstAndTapShowsDetail() {
        Products products = follow(click(launch(), R.id.linearProducts), Products.class);
        ListView list = (ListView) products.findViewById(R.id.listViewProduct);
        assertEquals(3, list.getAdapter().getCount());
        assertArrayEquals(new String[]{"10", "7", "2"}, new String[]{rowId(list, 0), rowId(list, 1), rowId(list, 2)});
        tapRow(list, 1);
        ProductDetail detail = follow(products, ProductDetail.class);
        assertEquals("Portland Slag Cement", ((TextView) detail.findViewById(R.id.txtProductName)).getText().toString());
        assertTrue(shownHtml(detail).contains("Low heat of hydration for <b>mass concrete</b>."));
    }

    @Test
    public void aboutUsShowsContentOne() {
        AboutUs about = follow(click(launch(), R.id.linearAbout), AboutUs.class);
        assertTrue(shownHtml(about).contains("We make cement for homes"));
    }

    private Technopedia openLibraryAndTapNewest() {
        Technopedia library = follow(click(launch(), R.id.linearTechnopedia), Technopedia.class);
        ListView list = (ListView) library.findViewById(R.id.listViewTechnopedia);
        assertEquals("12", rowId(list, 0));
        assertEquals("3", rowId(list, 1));
        tapRow(list, 0);
        assertEquals("Take Action!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        return library;
    }

    @Test
    public void technopediaViewFileOpensViewerOfEventLink() {
        Technopedia library = openLibraryAndTapNewest();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        TechpediaDetails details = follow(library, TechpediaDetails.class);
        String link = "http://localhost:8085/files/mix-design.pdf";
        assertEquals("https://drive.google.com/gview?embedded=true&url=" + Uri.encode(link),
                shadowOf((WebView) details.findViewById(R.id.webViewContent)).getLastLoadedUrl());
    }

    @Test
    public void downloadFileSavesServedBytesAndSaysWhere() throws Exception {
        Technopedia library = openLibraryAndTapNewest();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Downloadpdf download = follow(library, Downloadpdf.class);
        File saved = new File(download.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS), "Mix Design Basics.pdf");
        assertArrayEquals(Files.readAllBytes(new File("stubs/files/mix-design.pdf").toPath()), Files.readAllBytes(saved.toPath()));
        assertEquals("File saved to " + saved.getAbsolutePath(), ShadowToast.getTextOfLatestToast());
        assertTrue(download.isFinishing());
    }
}
