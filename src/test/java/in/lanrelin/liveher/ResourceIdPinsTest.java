package in.lanrelin.liveher;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The code compares views with ids written as numbers: the generated R must keep those values. */
public class ResourceIdPinsTest {
    @Test
    public void idsWrittenAsNumbersKeepTheirValues() {
        assertEquals(2131301066, R.id.txtJoin);                  // MainActivity: view.id == 2131301066
        assertEquals(0x7f090c5a, R.id.mSuperQueenIcon2);         // first id of the committed table R$id.2
        assertEquals(R.id.txtJoin, com.brarimex.game.R.id.txtJoin);
    }
}
