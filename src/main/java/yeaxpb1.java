import geo.Droite;
import geo.PointLibre;
import geo.Pt;
import geo.Repere;
import geo.Segment;

import java.awt.BorderLayout;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.Random;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class yeaxpb1 extends JFrame implements ActionListener 
{
 static final long serialVersionUID = 220922L;

 protected class Feuille extends Canvas implements MouseListener, MouseMotionListener
 {
 static final long serialVersionUID = 220912L;
    
   public Feuille() 
   {
    setBackground(Color.WHITE);
    addMouseMotionListener(this);
    addMouseListener(this);
   }
  /**
   * Overridden so the canvas is not cleared before paint, since the whole image is redrawn from
   * the buffer.
   */
  public void update(Graphics g) {paint(g);}
  public void paint(Graphics g)
  {
   // The off-screen buffer is rebuilt whenever the canvas size changes. The model objects are
   // created only on the first paint.
   if (img == null || gw!=getSize().width || gh!=getSize().height)
   {
    gw = getSize().width;
    gh = getSize().height;
    img = createImage(gw,gh);
    g1 = img.getGraphics();
    
				if (R==null)
 	{
				 R = new Repere(gw/2,gh/2,gw,gh,pas,pas); // milieu, taille écran, graduations
				 A = new PointLibre(1,3);
				 B = new PointLibre(-1,-1);
				 AB = new Droite();
				 L = new Pt();
     ypy = new Droite(1,0,0); // l'axe des ordonnées
     AL = new Segment();
     BL = new Segment();
    }
				else
     R.MAJ(gw/2,gh/2,gw,gh,pas,pas);
    
				message.setVisible(false);
   }
   
   // coordonnées des points arrondies au demi-entier.
   A.MAJ(0.5*Math.round(2*A.x),0.5*Math.round(2*A.y));
   // Snapping to halves keeps every product used by the answer check, times 4, an exact integer.
   B.MAJ(0.5*Math.round(2*B.x),0.5*Math.round(2*B.y));
   
   // définitions de l'exercice :
   // droite AB ; segment AL et BL. L est le sommet de l'angle droit du triangle ABL
   AB.MAJ(A,B); // droite AB y = ax+b
   // L takes the abscissa of the rightmost point and the ordinate of the other, so its right angle
   // sits at L.
   if (A.x > B.x) L.MAJ(A.x,B.y);
   else L.MAJ(B.x,A.y);
   AL.MAJ(A,L);
   BL.MAJ(B,L);
   
   // The point where AB meets the ordinate axis, drawn as the intercept.
   b = Pt.intersection(AB,ypy);
				
			 g1.setFont(new Font("SansSerif",Font.PLAIN,10));

   // le fond
   g1.setColor(this.getBackground());
   g1.fillRect(0,0,R.XMAX,R.YMAX);
    
   // la grille
   g1.setColor(Color.YELLOW);
   R.trace_grille(0.5,0.5,g1);

			 // le cadre
   g1.setColor(Color.BLACK);
			 R.cadre(g1);

			 // le repère
			 g1.setColor(Color.RED);
			 R.trace(g1);

			 // les axes [0x) et  [0y) ainsi que les graduations
   R.trace_repere_gradue(1,1,g1);
    
   g1.setColor(Color.GREEN);
   AL.trace("",R,g1);
   BL.trace("",R,g1);
   L.traceNom("L",R,g1);

   g1.setColor(Color.BLUE);
			 AB.trace("",R,g1); // la droite AB en bleu.
   g1.setColor(Color.BLACK);
			 b.trace("",R,g1);
   
			 g1.setColor(Color.RED);
   A.trace("A",R,g1);
			 B.trace("B",R,g1);

			 g.drawImage(img,0,0,this);
   }
  
  
 	public void mousePressed(MouseEvent e)
  {
   int x = e.getX();
   int y = e.getY();
   
   A.deplace = A.zone(x,y,R);
   // When both zones hold the cursor, A is grabbed and B is left alone.
   if (!A.deplace) B.deplace = B.zone(x,y,R);
  }

  public void mouseDragged(MouseEvent e)
  {
   int x = e.getX();
   int y = e.getY();
   
   A.bouge(x,y,R);
   B.bouge(x,y,R);
   
   message.setVisible(false);
   repaint();
  }
  
  public void mouseReleased(MouseEvent e)
  {
   A.deplace = false;
   B.deplace = false;
  }

  public void mouseMoved(MouseEvent e)
  {
   int x = e.getX();
   int y= e.getY();
   
   if (A.zone(x,y,R) || B.zone(x,y,R)) setCursor(new Cursor(Cursor.HAND_CURSOR));
   else setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
  }
  
  public void mouseClicked(MouseEvent e) {}
  public void mouseEntered(MouseEvent e) {}
  public void mouseExited(MouseEvent e) {}
 }
 
 // simplifie une fraction.
 // si la fraction est un entier, l'entier est donné avec une fraction égale à n/1
 private int[] reducfraction(int n, int d)
 {
  boolean neg = (n*d < 0); // signe <0 si n et d ont des signes différents.
  
  int[] reduc = new int[2];
  // cas de n = 0.
  if (n == 0) {reduc[0] = 0; reduc[1] = 1; return reduc;}
  
  // sinon n est non nul
  // les entiers seront positifs
  int a = Math.abs(n), b = Math.abs(d);
  // on calcule le pgcd de n et d par la méthode d'Euclide.
  int r, m = (a >= b) ? a : b, p =  (a >= b) ?  b : a;   
  // Euclid's algorithm leaves the gcd in m. If d is 0, the loop never runs and the result is
  // {1,0}.
  while (p > 0)
  {
   r = m;
   m = p;
   p = r % m;
  }
  
  // m est le pgcd de a et b
  n = a/m;
  d = b/m;
  
  n = (neg) ? -n : n;
  
  // The sign is carried by the numerator only and the denominator is always positive. For example,
  // (4,-6) gives {-2,3} and (0,5) gives {0,1}.
  reduc[0] = n;
  reduc[1] = d;
  
  return reduc;
 }
	
	public void actionPerformed(ActionEvent e) 
 {
  if (e.getSource() == npts)
  {
			// abscisses aléatoires entre -7 et +7, distinctes
			// ordonnées aléatoires entre -5 et +5
			A.MAJ(rnd.nextInt()%8,rnd.nextInt()%6);
			double abs;
			// Java's % keeps the sign of nextInt(), so values run from -7 to 7. The loop redraws
			// until B's abscissa differs from A's, so the new line is never vertical.
			do abs = rnd.nextInt()%8; while (abs == A.x);
			B.MAJ(abs,rnd.nextInt()%6);
			message.setVisible(false);
			
			tan.setText("");
			tad.setText("");
			tbn.setText("");
			tbd.setText("");
  }
  else if (e.getSource() == ok)
  {
   int n = 0, d = 1, p = 0, q = 1;
   // Fields are parsed in order. After the first bad field, it and the later ones keep their
   // defaults (0 or 1), while the earlier ones keep their parsed values.
   try
   {
				n = Integer.parseInt(tan.getText().trim());
				d = Integer.parseInt(tad.getText().trim());
				p = Integer.parseInt(tbn.getText().trim());
				q = Integer.parseInt(tbd.getText().trim());
			} 
		 	catch (NumberFormatException nfe) {}
   
			// An empty or unparsed denominator stays 1, so only a typed 0 reaches the "???"
			// branch.
			if (d*q != 0) // sinon on a une division par 0
			{
    // réduction des fractions
				int[] reduc = reducfraction(n,d);
				n = reduc[0];
				d = reduc[1];

				reduc = reducfraction(p,q);
				p = reduc[0];
				q = reduc[1];

				// y = (n/d) x + (p/q)
				// dénominateur commun (multiplié par 4) du coeff directeur et de l'ordonnée à l'origine
    int a = (int) ((B.x - A.x)*4);

    // les fractions sont-elles bonnes ?
    boolean coeffdir = (((int) ((B.y - A.y)*4))*d == a*n),order = (((int) ((A.y*B.x - A.x*B.y)*4))*q == a*p);

    // Both tests cross-multiply, scaled by 4 so that half-integer coordinates give integers. For
    // A(1,3) and B(-1,-1), a = -8 and the slope test is -16*d == -8*n, so 2/1 passes. The
    // intercept (yA*xB - xA*yB)/(xB - xA) gives -8*q == -8*p, so 1/1 passes: y = 2x + 1.
    if (coeffdir || order)
    {
     message.setVisible(true);
    
					if (coeffdir && order) message.setText(sbravo);
					else if (coeffdir) message.setText(sabon);
					else message.setText(sbbon);
				}
				else message.setVisible(false);
   		}
				else
				{
 				message.setVisible(true);
 				message.setText(squestion);
				}
    // on affiche les résultats avec un dénominateur positif

				tan.setText(Integer.toString(n));
				tad.setText(Integer.toString(d));
				
				tbn.setText(Integer.toString(p));
				tbd.setText(Integer.toString(q));
  }
  dessin.repaint();
 }
 
 public yeaxpb1()
 {
  super("y = a x + b");
 
		Font f = new Font("Arial",Font.PLAIN,16);
  
  this.setLayout(new BorderLayout());

  JPanel panneau = new JPanel();
  this.add(panneau,BorderLayout.NORTH);

  panneau.add(message = new JLabel("y ="));
  message.setFont(f);
  
		panneau.add(tan = new JTextField("",8));
  panneau.add(message = new JLabel("/"));
  message.setFont(f);
  panneau.add(tad = new JTextField("",8));

  panneau.add(message = new JLabel("x +"));
  message.setFont(f);
		panneau.add(tbn = new JTextField("",8));
		panneau.add(message = new JLabel("/"));
  message.setFont(f);
		panneau.add(tbd = new JTextField("",8));
 
		npts = new JButton("Nouveaux points");
  npts.addActionListener(this);
  panneau.add(npts);
 
  ok = new JButton("Ok");
  ok.addActionListener(this);
  panneau.add(ok);
  
  rnd = new Random();

  // message was reused for the fixed labels above. From here on it holds only the feedback label
  // that the canvas and actionPerformed show and hide.
  message = new JLabel(sabon);
  message.setFont(f);
  panneau.add(message);

		this.setBackground(Color.WHITE);
  this.add(dessin,BorderLayout.CENTER);

  this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
  this.setSize(1000,700);
  this.setVisible(true);
 }
 
 public static void main(String args[])
 {
  new yeaxpb1();
 }

 static PointLibre A,B;
 // dessin d'une droite
 static Droite AB, ypy;
 static Pt b;
 // L tel que le triangle ABL est rectangle
 // L est l'intersection d'une parallèle à Oy et d'une parallèle à Ox passant l'une par A, l'autre par B
 static Pt L;
 // les deux segments construits pour aide à la compréhension.
 static Segment AL,BL;
 
 int pas = 40; // facteur de zoom !
 
 Feuille dessin = new Feuille(); // canevas pour le dessin
	static Graphics g1; // objet graphique intermédiaire
	static Image img;  // image associée
 static Repere R; // repère à dessiner
 int gw, gh;

 Random rnd; // nombre aléat
 
 // saisie des réponses an la valeur numérique de a et ad le dénominateur de sa fraction.
 JTextField tan, tad;
	JTextField tbn, tbd;
	
	String sbravo = "Bravo !";
	String sabon = "Le coefficient directeur est exact";
	String sbbon = "L'ordonnée à l'origine est exacte";
	String squestion = "???";
 
 // boutons des nouveaux points et de validation des réponses
 JButton npts, ok;
 
 JLabel message;
}
