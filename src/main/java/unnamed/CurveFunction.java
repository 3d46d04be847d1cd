package unnamed;

public final class CurveFunction implements wv {
   public final int kind;
   public final nn1 params;

   public CurveFunction(nn1 params, int kind) {
      this.kind = kind;
      this.params = params;
   }

   @Override
   public final double c(double x) {
      int kind = this.kind;
      nn1 p = this.params;
      switch (kind) {
         case 0:
            return lj.a(p, x);
         case 1:
            return lj.c(p, x);
         case 2:
            // Power curve at and above e, linear below it.
            return x >= p.e ? Math.pow(p.b * x + p.c, p.a) : p.d * x;
         case 3:
            return x >= p.e ? Math.pow(p.b * x + p.c, p.a) + p.f : p.d * x + p.g;
         case 4:
            return lj.b(p, x);
         case 5:
            return lj.d(p, x);
         case 6:
            // Cases 6 and 7 invert the formulas of cases 2 and 3; e * d is the linear part's value
            // at e.
            return x >= p.e * p.d ? (Math.pow(x, 1.0 / p.a) - p.c) / p.b : x / p.d;
         default:
            return x >= p.e * p.d ? (Math.pow(x - p.f, 1.0 / p.a) - p.c) / p.b : (x - p.g) / p.d;
      }
   }
}
