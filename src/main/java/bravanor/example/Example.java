package bravanor.example;

import bravanor.Compute;
import bravanor.Farm;
import bravanor.Manager;
import bravanor.ParDegree;
import bravanor.Pipeline;
import bravanor.PrettyPrint;
import bravanor.util.ConsoleOutputManager;
import bravanor.util.IntegerStreamInputManager;

/**
 * Squares, then increments, each of the integers tasks, ..., 1 on a farm of at most parDegree
 * workers (locally when none answers):
 * java -cp target/bravanor.jar bravanor.example.Example [tasks] [parDegree]
 */
public class Example {

	static class Square extends Compute {
		private static final long serialVersionUID = 1L;
		public Object compute(Object object) { return (Integer)object*(Integer)object; }
		public String toString() { return "square"; }
	}

	static class Increment extends Compute {
		private static final long serialVersionUID = 1L;
		public Object compute(Object object) { return (Integer)object+1; }
		public String toString() { return "increment"; }
	}

	public static void main(String[] args) throws Exception {
		int tasks = args.length>0 ? Integer.parseInt(args[0]) : 10;
		int parDegree = args.length>1 ? Integer.parseInt(args[1]) : 2;

		Compute program = new Farm(new Pipeline(new Square(), new Increment()));
		System.out.println("Program:"+new PrettyPrint(program));
		new Manager(new IntegerStreamInputManager(tasks), new ConsoleOutputManager(), new ParDegree(parDegree)).compute(program);
	}
}
