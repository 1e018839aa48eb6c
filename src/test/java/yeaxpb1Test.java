/*
 * Drives the window through Swing on its event thread and checks the static figure it exposes:
 * points A, B, L, b, the drawn image, the cursor, the answer fields and the message. Each test
 * starts from a fresh window whose first drawing rebuilds the figure. Pixel offsets are measured
 * from the panel center at 40 pixels per unit.
 */
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.function.BooleanSupplier;

import javax.swing.SwingUtilities;

import geo.Pt;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

// Les quatre travaux de la fenêtre, sous un vrai affichage (xvfb-run).
public class yeaxpb1Test
{
 yeaxpb1 w;
 int x0, y0; // origine du repère en pixels

 @Before public void ouvre() throws Exception
 {
  yeaxpb1.R = null; // nouvelle figure au premier tracé
  yeaxpb1.b = null;
  // The window is built on the event thread; the figure is ready only once b is set.
  SwingUtilities.invokeAndWait(() -> w = new yeaxpb1());
  attend(() -> yeaxpb1.b != null);
  x0 = w.dessin.getWidth()/2;
  y0 = w.dessin.getHeight()/2;
 }

 @After public void ferme() throws Exception {SwingUtilities.invokeAndWait(() -> w.dispose());}

 static void attend(BooleanSupplier c) throws Exception
 {
  // Polls up to 500 times every 10 ms, then an empty event-thread task flushes pending events, so
  // a timeout fails the assertion instead of hanging.
  for (int i = 0; i < 500 && !c.getAsBoolean(); i++) Thread.sleep(10);
  SwingUtilities.invokeAndWait(() -> {});
  assertTrue(c.getAsBoolean());
 }

 static void egal(double x, double y, Pt P)
 {
  assertEquals(x,P.x,1e-9);
  assertEquals(y,P.y,1e-9);
 }

 void souris(int id, int x, int y) throws Exception
 {
  // Button 1 is held in every event, so moves, presses and drags all read as left-button gestures.
  SwingUtilities.invokeAndWait(() -> w.dessin.dispatchEvent(
   new MouseEvent(w.dessin,id,0,MouseEvent.BUTTON1_DOWN_MASK,x,y,1,false,MouseEvent.BUTTON1)));
 }

 @Test public void depart() throws Exception
 {
  egal(1,3,yeaxpb1.A);
  egal(-1,-1,yeaxpb1.B);
  egal(1,-1,yeaxpb1.L);
  egal(0,1,yeaxpb1.b);
  assertFalse(w.message.isVisible());
  BufferedImage img = (BufferedImage) yeaxpb1.img;
  assertEquals(Color.RED.getRGB(),img.getRGB(x0+40,y0-120)); // A
  assertEquals(Color.BLACK.getRGB(),img.getRGB(x0,y0-40)); // ordonnée à l'origine
  assertEquals(Color.BLUE.getRGB(),img.getRGB(x0+80,y0-200)); // (2,5) sur AB
  assertEquals(Color.YELLOW.getRGB(),img.getRGB(x0+20,y0+30)); // grille x = 0,5
 }

 @Test public void deplacement() throws Exception
 {
  souris(MouseEvent.MOUSE_MOVED,x0-40,y0+40);
  assertEquals(Cursor.HAND_CURSOR,w.dessin.getCursor().getType());
  souris(MouseEvent.MOUSE_MOVED,x0-200,y0+100);
  assertEquals(Cursor.DEFAULT_CURSOR,w.dessin.getCursor().getType());

  souris(MouseEvent.MOUSE_PRESSED,x0+40,y0-120);
  souris(MouseEvent.MOUSE_DRAGGED,x0+127,y0-197); // (3,175 ; 4,925)
  souris(MouseEvent.MOUSE_RELEASED,x0+127,y0-197);
  // The drop point is (3.175 ; 4.925) but A is expected at (3,5); through (-1,-1) that gives slope
  // 6/4 = 1.5 and intercept 5 - 1.5*3 = 0.5.
  attend(() -> yeaxpb1.A.x == 3);
  egal(3,5,yeaxpb1.A);
  egal(-1,-1,yeaxpb1.B);
  egal(3,-1,yeaxpb1.L);
  egal(0,0.5,yeaxpb1.b);

  // sur le papier vide, rien ne bouge
  souris(MouseEvent.MOUSE_PRESSED,x0-200,y0+100);
  souris(MouseEvent.MOUSE_DRAGGED,x0+200,y0-100);
  souris(MouseEvent.MOUSE_RELEASED,x0+200,y0-100);
  egal(3,5,yeaxpb1.A);
  egal(-1,-1,yeaxpb1.B);
 }

 @Test public void nouveauxPoints() throws Exception
 {
  SwingUtilities.invokeAndWait(() -> {w.tan.setText("2"); w.tbd.setText("1"); w.message.setVisible(true);});
  for (int i = 0; i < 50; i++)
  {
   SwingUtilities.invokeAndWait(w.npts::doClick);
   for (Pt P : new Pt[] {yeaxpb1.A,yeaxpb1.B})
   {
    assertTrue(P.x == Math.rint(P.x) && Math.abs(P.x) <= 7);
    assertTrue(P.y == Math.rint(P.y) && Math.abs(P.y) <= 5);
   }
   // Distinct abscissas mean AB is never vertical.
   assertNotEquals(yeaxpb1.A.x,yeaxpb1.B.x,0);
  }
  assertEquals("",w.tan.getText() + w.tad.getText() + w.tbn.getText() + w.tbd.getText());
  assertFalse(w.message.isVisible());
 }

 String ok(String n, String d, String p, String q) throws Exception
 {
  SwingUtilities.invokeAndWait(() ->
  {
   w.tan.setText(n);
   w.tad.setText(d);
   w.tbn.setText(p);
   w.tbd.setText(q);
   w.ok.doClick();
  });
  // Read after invokeAndWait returns, so the click is handled; a hidden message counts as "".
  return w.message.isVisible() ? w.message.getText() : "";
 }

 @Test public void reponse() throws Exception
 {
  // A(1,3), B(-1,-1) give slope 4/2 = 2 and intercept 3 - 2 = 1.
  assertEquals("Bravo !",ok("2","1","1","1"));
  // 4/-6 is wrong, and the fields come back reduced with the sign on top: -2/3.
  assertEquals("",ok("4","-6","5","1"));
  assertEquals("-2 3",w.tan.getText() + " " + w.tad.getText());
  assertEquals("Le coefficient directeur est exact",ok("4","2","3","1"));
  assertEquals("2 1 3 1",w.tan.getText() + " " + w.tad.getText() + " " + w.tbn.getText() + " " + w.tbd.getText());
  assertEquals("L'ordonnée à l'origine est exacte",ok("3","1","2","2"));
  // A zero denominator gives "???".
  assertEquals("???",ok("2","0","1","1"));
 }
}
