package com.quadalin.informationflows;

import com.quadalin.magicdraw.core.Command;
import com.quadalin.magicdraw.core.Project;
import com.quadalin.magicdraw.uml.symbols.DiagramPresentationElement;
import com.quadalin.magicdraw.uml.symbols.paths.PathElement;
import com.quadalin.uml2.impl.ClassifierImpl;
import com.quadalin.uml2.impl.InformationFlowImpl;
import com.quadalin.uml2.impl.RelationImpl;

import java.util.List;
import java.util.stream.Collectors;

/**
 * The host's model for the tests: two parts joined by a connector shown in a diagram, and a flow f1
 * conveying X; Y conveys nothing yet.
 */
public class ConnectorModel {
    public final Project project = new Project();
    public final ClassifierImpl x = new ClassifierImpl(project, "X");
    public final ClassifierImpl y = new ClassifierImpl(project, "Y");
    public final RelationImpl connector = new RelationImpl(project, "c",
            new ClassifierImpl(project, "a"), new ClassifierImpl(project, "b"));
    public final InformationFlowImpl f1 = new InformationFlowImpl(project, "f1");
    public final PathElement view = new PathElement(new DiagramPresentationElement(project, true, false), connector);

    public ConnectorModel() {
        f1.getConveyed().add(x);
    }

    public List<String> commands() {
        return project.getCommandHistory().getCommands().stream().map(Command::getName).collect(Collectors.toList());
    }
}
