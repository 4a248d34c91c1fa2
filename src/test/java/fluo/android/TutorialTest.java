/*
 * Checks the tutorial activity. Its page texts come from the shipped database, and its indicator
 * is read by drawing it onto a recording Canvas. The dots are compared before and after moving to
 * the second page. Back must leave the tutorial open, and the finish button must both post a
 * TutorialFinishEvent and finish it. The test object itself receives that event through onEvent
 * once it registers on the EventBus.
 */
package fluo.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import de.greenrobot.event.EventBus;

import fluo.android.event.TutorialFinishEvent;
import fluo.android.ui.activity.TutorialActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;

/** The tutorial: the database's pages in a pager with an indicator, closed only by its finish button. */
public class TutorialTest extends FluoTestCase {

    /**
     * Stays null until the test registers itself and the finish button posts the event.
     */
    private TutorialFinishEvent finishEvent;

    public void onEvent(TutorialFinishEvent event) {
        finishEvent = event;
    }

    @Test
    public void pagesFromTheDatabaseAreSwipedThroughAndFinishCloses() throws Exception {
        TutorialActivity tutorial = Robolectric.buildActivity(TutorialActivity.class).setup().get();
        ViewPager pager = (ViewPager) tutorial.findViewById(R.id.pager);
        assertEquals("Ajoutez vos cartes", text(pager, 0, R.id.tutorial_title));
        assertEquals("Choisissez votre banque puis votre carte et sa date d'expiration.", text(pager, 0, R.id.tutorial_details));
        waitForScreen("info.tutorial.ajoutez_vos_cartes");

        List<Float> dots = drawIndicator(tutorial);
        // Three distinct x values means one dot per page. The last dot drawn shares the first
        // dot's x because page 0 is current.
        assertEquals(3, new HashSet<Float>(dots).size());
        assertEquals(dots.get(0), dots.get(dots.size() - 1));

        pager.setCurrentItem(1);
        waitForScreen("info.tutorial.faites_le_diagnostic");
        assertEquals("Faites le diagnostic", text(pager, 1, R.id.tutorial_title));
        // Advancing the main looper a second lets the pager's scroll to page 1 run before it is
        // drawn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tutorial.getWindow().getDecorView().draw(new Canvas()); // the pager scrolls as it is drawn
        dots = drawIndicator(tutorial);
        // LinkedHashSet keeps the distinct x values in the order drawn, so element 1 is the second
        // page's dot, where the current dot must now be.
        assertEquals(new ArrayList<Float>(new LinkedHashSet<Float>(dots)).get(1), dots.get(dots.size() - 1));

        tutorial.onBackPressed();
        assertFalse(tutorial.isFinishing());

        // Registered only now, so a stray event from the back press cannot set finishEvent.
        EventBus.getDefault().register(this);
        tutorial.findViewById(R.id.button_finish).performClick();
        assertTrue(finishEvent != null && tutorial.isFinishing());
    }

    /**
     * The x of each dot the indicator draws; the current page's dot, drawn last, is the only one in the action
     * bar's colour.
     */
    private static List<Float> drawIndicator(TutorialActivity tutorial) {
        final int current = tutorial.getResources().getColor(R.color.actionBar);
        final List<Float> dots = new ArrayList<Float>();
        final List<Integer> colors = new ArrayList<Integer>();
        tutorial.findViewById(R.id.indicator).draw(new Canvas() {
            @Override
            public void drawCircle(float cx, float cy, float radius, Paint paint) {
                dots.add(cx);
                colors.add(paint.getColor());
            }
        });
        // The remove both checks the last circle's colour and drops it, so the contains check
        // below sees only the other dots.
        assertEquals(current, (int) colors.remove(colors.size() - 1));
        assertFalse(colors.contains(current));
        return dots;
    }

    /** The text of a view of the page at that position. */
    private static String text(ViewPager pager, int position, int id) {
        // Relies on the pager's children being in page order, with the page at that position
        // already created.
        return ((TextView) pager.getChildAt(position).findViewById(id)).getText().toString();
    }
}
