package windows;

import static org.junit.Assert.assertEquals;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JTextField;

import org.junit.Before;
import org.junit.Test;

import menubar.HeraMenuBar;

public class FrequencyPlannerTest {

	@Before
	public void start() throws Exception {
		Evm.start();
	}

	@Test
	public void calculateAndApplyWriteTheFirstSolution() throws Exception {
		ReverseFrequencyCalculationFrame planner = HeraMenuBar.reverseFrequencyCalculationFrame;
		Evm.<JTextField>field(planner, "referenceFrequencyTextField").setText("25");
		Evm.<JCheckBox>field(planner, "output1InputCheckBox").doClick();
		Evm.<JTextField>field(planner, "output1InputTextField").setText("100");
		Evm.<JButton>field(planner, "calculateButton").doClick();
		Evm.<JButton>field(planner, "applyButton").doClick();
		assertEquals(0, (Evm.board(0) >> 10) & 0xF);
		assertEquals(0, (Evm.board(1) >> 5) & 0xFF);
		assertEquals("25", CDCExx005MainWindow.primaryInput.getText());
		assertEquals("2000 MHz", CDCExx005MainWindow.vco.getText());
		assertEquals("LVPECL 100 MHz", CDCExx005MainWindow.odivlabel[0].getText());
	}
}
