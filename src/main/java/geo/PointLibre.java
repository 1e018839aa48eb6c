package geo;

// Un point que la souris déplace.
public class PointLibre extends Pt
{
 public boolean deplace; // vrai tant que la souris tient le point

 public PointLibre(double x, double y) {super(x,y);}

 // le pixel (px,py) est-il à quelques pixels du point tracé ?
 public boolean zone(int px, int py, Repere R)
 {
  return Math.abs(px - R.pixel_x(x)) <= 5 && Math.abs(py - R.pixel_y(y)) <= 5;
 }

 // le point tenu va sous le pixel (px,py)
 public void bouge(int px, int py, Repere R)
 {
  if (deplace) MAJ(R.unite_x(px),R.unite_y(py));
 }
}
