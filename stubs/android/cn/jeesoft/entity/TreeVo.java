// Stand-in for CharacterPickerView (cn.jeesoft): one option of the picker and its sub-options.
package cn.jeesoft.entity;

import java.util.List;

public class TreeVo {
    private String nodeId;
    private String nodeName;
    private String parentId;
    private List<TreeVo> childNode;

    public String getNodeId() {
        return nodeId;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    public String getNodeName() {
        return nodeName;
    }

    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public List<TreeVo> getChildNode() {
        return childNode;
    }

    public void setChildNode(List<TreeVo> childNode) {
        this.childNode = childNode;
    }
}
