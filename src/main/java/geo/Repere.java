package geo;

import java.awt.Graphics;

// Repère du dessin : origine au pixel (x0,y0), zone de XMAX x YMAX pixels, pasX et pasY pixels par unité.
// Les ordonnées en pixels croissent vers le bas, en unités vers le haut.
public class Repere
{
 int x0, y0, pasX, pasY;
 public int XMAX, YMAX;

 public Repere(int x0, int y0, int XMAX, int YMAX, int pasX, int pasY)
 {
  MAJ(x0,y0,XMAX,YMAX,pasX,pasY);
 }

 public void MAJ(int x0, int y0, int XMAX, int YMAX, int pasX, int pasY)
 {
  this.x0 = x0;
  this.y0 = y0;
  this.XMAX = XMAX;
  this.YMAX = YMAX;
  this.pasX = pasX;
  this.pasY = pasY;
 }

 // passage des unités aux pixels et retour
 int pixel_x(double x) {return (int) Math.round(x0 + x*pasX);}
 int pixel_y(double y) {return (int) Math.round(y0 - y*pasY);}
 double unite_x(int px) {return (double) (px - x0)/pasX;}
 double unite_y(int py) {return (double) (y0 - py)/pasY;}

 // lignes de la grille toutes les dx unités en abscisse et dy unités en ordonnée
 public void trace_grille(double dx, double dy, Graphics g)
 {
  for (long k = (long) Math.ceil(unite_x(0)/dx); k*dx <= unite_x(XMAX); k++)
   g.drawLine(pixel_x(k*dx),0,pixel_x(k*dx),YMAX);
  for (long k = (long) Math.ceil(unite_y(YMAX)/dy); k*dy <= unite_y(0); k++)
   g.drawLine(0,pixel_y(k*dy),XMAX,pixel_y(k*dy));
 }

 public void cadre(Graphics g)
 {
  g.drawRect(0,0,XMAX-1,YMAX-1);
 }

 // les deux axes passant par l'origine
 public void trace(Graphics g)
 {
  g.drawLine(0,y0,XMAX,y0);
  g.drawLine(x0,0,x0,YMAX);
 }

 // une graduation et son nombre toutes les dx unités sur l'axe des abscisses, dy sur celui des ordonnées
 public void trace_repere_gradue(double dx, double dy, Graphics g)
 {
  for (long k = (long) Math.ceil(unite_x(0)/dx); k*dx <= unite_x(XMAX); k++)
  {
   g.drawLine(pixel_x(k*dx),y0-3,pixel_x(k*dx),y0+3);
   g.drawString(nombre(k*dx),pixel_x(k*dx)+2,y0+13);
  }
  for (long k = (long) Math.ceil(unite_y(YMAX)/dy); k*dy <= unite_y(0); k++)
   if (k != 0)
   {
    g.drawLine(x0-3,pixel_y(k*dy),x0+3,pixel_y(k*dy));
    g.drawString(nombre(k*dy),x0+5,pixel_y(k*dy)+4);
   }
 }

 // un entier s'écrit sans décimales
 static String nombre(double v)
 {
  return (v == Math.rint(v)) ? Long.toString((long) v) : Double.toString(v);
 }
}
