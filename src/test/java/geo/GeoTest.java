package geo;

import static org.junit.Assert.*;

import java.awt.image.BufferedImage;

import org.junit.Test;

// Les règles de géométrie sur lesquelles reposent les travaux de la fenêtre.
public class GeoTest
{
 static void egal(double x, double y, Pt P)
 {
  assertEquals(x,P.x,1e-9);
  assertEquals(y,P.y,1e-9);
 }

 @Test public void droitesEtIntersections()
 {
  Droite d = new Droite(), ypy = new Droite(1,0,0);
  d.MAJ(new Pt(1,3),new Pt(-1,-1));
  egal(0,1,Pt.intersection(d,ypy));
  d.MAJ(new Pt(2,1),new Pt(2,5)); // verticale
  egal(2,0,Pt.intersection(d,new Droite(0,1,0)));

  // parallèles, puis A sur B : pas de point, et rien n'est tracé
  BufferedImage img = new BufferedImage(100,100,BufferedImage.TYPE_INT_RGB);
  Repere R = new Repere(50,50,100,100,10,10);
  Pt I = Pt.intersection(d,ypy);
  I.trace("I",R,img.getGraphics());
  d.MAJ(new Pt(2,1),new Pt(2,1));
  d.trace("",R,img.getGraphics());
  Pt.intersection(d,ypy).trace("I",R,img.getGraphics());
  for (int x = 0; x < 100; x++)
   for (int y = 0; y < 100; y++)
    assertEquals(0,img.getRGB(x,y) & 0xFFFFFF);
 }

 @Test public void unitesEtPixels()
 {
  Repere R = new Repere(100,50,200,100,40,40);
  PointLibre P = new PointLibre(1,1);
  assertTrue(P.zone(143,8,R));
  assertFalse(P.zone(150,10,R));
  P.bouge(180,90,R);
  egal(1,1,P); // non tenu, il reste
  P.deplace = true;
  P.bouge(180,90,R);
  egal(2,-1,P);
  R.MAJ(200,100,400,200,20,20);
  P.bouge(180,90,R);
  egal(-1,0.5,P);
  assertTrue(P.zone(180,90,R));
 }
}
