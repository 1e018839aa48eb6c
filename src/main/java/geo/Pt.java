package geo;

import java.awt.Graphics;

// Un point du plan, en unités du repère.
public class Pt
{
 public double x, y;

 public Pt() {}

 Pt(double x, double y) {MAJ(x,y);}

 public void MAJ(double x, double y)
 {
  this.x = x;
  this.y = y;
 }

 // une petite croix au point, son nom à côté. Un point sans coordonnées finies n'est pas tracé.
 public void trace(String nom, Repere R, Graphics g)
 {
  if (!Double.isFinite(x) || !Double.isFinite(y)) return;
  int px = R.pixel_x(x), py = R.pixel_y(y);
  g.drawLine(px-3,py-3,px+3,py+3);
  g.drawLine(px-3,py+3,px+3,py-3);
  traceNom(nom,R,g);
 }

 public void traceNom(String nom, Repere R, Graphics g)
 {
  g.drawString(nom,R.pixel_x(x)+5,R.pixel_y(y)-5);
 }

 // point commun à deux droites ; coordonnées NaN si elles sont parallèles.
 public static Pt intersection(Droite d1, Droite d2)
 {
  double det = d1.a*d2.b - d2.a*d1.b;
  if (det == 0) return new Pt(Double.NaN,Double.NaN);
  return new Pt((d1.b*d2.c - d2.b*d1.c)/det,(d2.a*d1.c - d1.a*d2.c)/det);
 }
}
