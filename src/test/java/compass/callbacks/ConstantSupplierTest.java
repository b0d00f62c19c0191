/*
 * Checks that ConstantSupplier hands out FalseFunction, whose invoke gives Boolean.FALSE, that two
 * suppliers are equal and share the function's hash code, and that a supplier does not equal the
 * function itself.
 */
package compass.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

import functions.NoArgFunction;

public class ConstantSupplierTest {

    @Test
    public void suppliesTheFalseFunctionAndComparesByIt() {
        ConstantSupplier supplier = new ConstantSupplier();
        assertEquals(Boolean.FALSE, ((NoArgFunction) supplier.getFunction()).invoke());
        assertEquals(supplier, new ConstantSupplier());
        assertEquals(FalseFunction.INSTANCE.hashCode(), supplier.hashCode());
        assertNotEquals(supplier, FalseFunction.INSTANCE);
    }
}
