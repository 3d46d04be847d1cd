package unnamed;

public final class CurveFunction implements DoubleFunction {
   public final int kind;
   public final TransferParameters params;

   public CurveFunction(TransferParameters params, int kind) {
      this.kind = kind;
      this.params = params;
   }

   @Override
   public final double invoke(double x) {
      TransferParameters p = this.params;
      switch (kind) {
         case 0:
            return ColorSpaceKt.absResponse(p, x);
         case 1:
            return ColorSpaceKt.absResponseWithOffsets(p, x);
         case 2:
            // Power curve at and above d, linear below it.
            return x >= p.d ? Math.pow(p.a * x + p.b, p.gamma) : p.c * x;
         case 3:
            return x >= p.d ? Math.pow(p.a * x + p.b, p.gamma) + p.e : p.c * x + p.f;
         case 4:
            return ColorSpaceKt.absRcpResponse(p, x);
         case 5:
            return ColorSpaceKt.absRcpResponseWithOffsets(p, x);
         case 6:
            // Cases 6 and 7 invert the formulas of cases 2 and 3; d * c is the linear part's value
            // at d.
            return x >= p.d * p.c ? (Math.pow(x, 1.0 / p.gamma) - p.b) / p.a : x / p.c;
         default:
            return x >= p.d * p.c ? (Math.pow(x - p.e, 1.0 / p.gamma) - p.b) / p.a : (x - p.f) / p.c;
      }
   }
}
