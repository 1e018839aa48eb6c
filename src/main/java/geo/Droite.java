package geo;

import java.awt.Graphics;

// La droite a x + b y + c = 0.
public class Droite
{
 double a, b, c;

 public Droite() {}

 public Droite(double a, double b, double c)
 {
  this.a = a;
  this.b = b;
  this.c = c;
 }

 // la droite passant par A et B
 public void MAJ(Pt A, Pt B)
 {
  a = A.y - B.y;
  b = B.x - A.x;
  c = A.x*B.y - B.x*A.y;
 }

 // tracée d'un bord à l'autre de la zone de dessin
 public void trace(String nom, Repere R, Graphics g)
 {
  Pt P, Q;
  if (Math.abs(b) >= Math.abs(a))
  {
   if (b == 0) return; // A et B confondus : pas de droite
   double x1 = R.unite_x(0), x2 = R.unite_x(R.XMAX);
   P = new Pt(x1,-(a*x1 + c)/b);
   Q = new Pt(x2,-(a*x2 + c)/b);
  }
  else
  {
   double y1 = R.unite_y(R.YMAX), y2 = R.unite_y(0);
   P = new Pt(-(b*y1 + c)/a,y1);
   Q = new Pt(-(b*y2 + c)/a,y2);
  }
  new Segment(P,Q).trace(nom,R,g);
 }
}
