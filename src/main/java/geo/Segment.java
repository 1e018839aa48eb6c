package geo;

import java.awt.Graphics;

// Le segment [AB].
public class Segment
{
 Pt A = new Pt(), B = new Pt();

 public Segment() {}

 Segment(Pt A, Pt B) {MAJ(A,B);}

 public void MAJ(Pt A, Pt B)
 {
  this.A.MAJ(A.x,A.y);
  this.B.MAJ(B.x,B.y);
 }

 // le segment, son nom en son milieu
 public void trace(String nom, Repere R, Graphics g)
 {
  g.drawLine(R.pixel_x(A.x),R.pixel_y(A.y),R.pixel_x(B.x),R.pixel_y(B.y));
  g.drawString(nom,R.pixel_x((A.x + B.x)/2),R.pixel_y((A.y + B.y)/2));
 }
}
